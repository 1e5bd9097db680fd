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
    final EditText searchBar;
    final ArrayList results;
    final ListView list;
    final StreetButtonListener parent;

    StreetSearchWatcher(StreetButtonListener parent, EditText searchBar, ArrayList results, ListView list) {
        this.parent = parent;
        this.searchBar = searchBar;
        this.results = results;
        this.list = list;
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
        this.searchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.parent.parent.mainActivity.searchTextLength = this.searchBar.getText().length();
        this.results.clear();
        ArrayList<k_2> found;
        // Length is measured before trimming, but the query uses the trimmed text. So "a " counts
        // as 2 and searches All for "a", while a single letter uses ByOneLetter.
        if (this.searchBar.getText().toString().length() >= 2) {
            found = a_2.a(this.parent.parent.mainActivity, this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.i, p_2.Street, o_2.All, this.parent.parent.mainActivity.searchLimit, this.parent.parent.mainActivity.chosenCity.a,
                    this.searchBar.getText().toString().trim());
        } else {
            found = a_2.a(this.parent.parent.mainActivity, this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.i, p_2.Street, o_2.ByOneLetter, this.parent.parent.mainActivity.searchLimit, this.parent.parent.mainActivity.chosenCity.a,
                    this.searchBar.getText().toString().trim());
        }
        // Copies into results in place, because the adapter and item click listener hold that same
        // list.
        for (int i = 0; i < found.size(); i++)
            this.results.add(found.get(i));
        found.clear();
        Iterator<k_2> iterator = this.results.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                this.list.setAdapter(new l_2(this.parent.parent.mainActivity, this.results));
                return;
            }
            // The suffix is written into c itself, so the street button text shows it too after a
            // pick.
            k_2 street = iterator.next();
            // Show the street's place in brackets when it differs from the chosen city
            if ((!street.i.equals(this.parent.parent.mainActivity.chosenCity.c)) && (street.i.length() > 0))
                street.c = (street.c + " (" + street.i + ")");
        }
    }
}
