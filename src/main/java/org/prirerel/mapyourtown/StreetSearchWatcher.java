package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

import q2.a_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;
import q2.p_2;

class StreetSearchWatcher implements TextWatcher {
    final EditText val$searchBar;
    final ArrayList val$results;
    final ListView val$list;
    final StreetButtonListener this$2;

    StreetSearchWatcher(StreetButtonListener paramg, EditText paramEditText, ArrayList paramArrayList, ListView paramListView) {
        this.this$2 = paramg;
        this.val$searchBar = paramEditText;
        this.val$results = paramArrayList;
        this.val$list = paramListView;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // Drops the search icon on the first change. The icon is not restored even if the text is
        // emptied.
        this.val$searchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.this$2.this$1.this$0.searchTextLength = this.val$searchBar.getText().length();
        this.val$results.clear();
        ArrayList<k_2> found;
        // Length is measured before trimming, but the query uses the trimmed text. So "a " counts
        // as 2 and searches All for "a", while a single letter uses ByOneLetter.
        if (this.val$searchBar.getText().toString().length() >= 2) {
            found = a_2.a(this.this$2.this$1.this$0, this.this$2.this$1.this$0.addressDatabase(), this.this$2.this$1.this$0.searchCity.i, p_2.Street, o_2.All, this.this$2.this$1.this$0.searchLimit, this.this$2.this$1.this$0.chosenCity.a,
                    this.val$searchBar.getText().toString().trim());
        } else {
            found = a_2.a(this.this$2.this$1.this$0, this.this$2.this$1.this$0.addressDatabase(), this.this$2.this$1.this$0.searchCity.i, p_2.Street, o_2.ByOneLetter, this.this$2.this$1.this$0.searchLimit, this.this$2.this$1.this$0.chosenCity.a,
                    this.val$searchBar.getText().toString().trim());
        }
        // Copies into results in place, because the adapter and item click listener hold that same
        // list.
        for (int i = 0; i < found.size(); i++)
            this.val$results.add(found.get(i));
        found.clear();
        Iterator<k_2> iterator = this.val$results.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                this.val$list.setAdapter(new l_2(this.this$2.this$1.this$0, this.val$results));
                return;
            }
            // The suffix is written into c itself, so the street button text shows it too after a
            // pick.
            k_2 street = iterator.next();
            // Show the street's place in brackets when it differs from the chosen city
            if ((!street.i.equals(this.this$2.this$1.this$0.chosenCity.c)) && (street.i.length() > 0))
                street.c = (street.c + " (" + street.i + ")");
        }
    }
}
