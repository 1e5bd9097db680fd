package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import q2.a_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;
import q2.p_2;

class BuildingSearchWatcher implements TextWatcher {
    final EditText val$searchBar;
    final ArrayList val$results;
    final ListView val$list;
    final BuildingButtonListener this$2;

    BuildingSearchWatcher(BuildingButtonListener paramf, EditText paramEditText, ArrayList paramArrayList, ListView paramListView) {
        this.this$2 = paramf;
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
        // results is the list the adapter and click listener also hold. It is refilled in place,
        // not replaced, so tap positions match the rows shown.
        this.val$results.clear();
        // Every change queries with ByOneLetter on the trimmed text. The First50 list is used only
        // when the dialog opens.
        ArrayList<k_2> localArrayList = a_2.a(this.this$2.this$1.this$0, this.this$2.this$1.this$0.addressDatabase(), this.this$2.this$1.this$0.searchCity.i, p_2.House, o_2.ByOneLetter, this.this$2.this$1.this$0.searchLimit, this.this$2.this$1.this$0.chosenStreet.a, this.val$searchBar.getText().toString().trim());
        int i = 0;
        while (true) {
            if (i >= localArrayList.size()) {
                localArrayList.clear();
                this.val$list.setAdapter(new l_2(this.this$2.this$1.this$0, this.val$results));
                return;
            }
            this.val$results.add(localArrayList.get(i));
            i += 1;
        }
    }
}
