package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import q2.a_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;
import q2.p_2;

import x2.f_2;

/**
 * Click handler for the city button in the address-search dialog. It opens a picker with a search
 * box over a city list, copies the chosen entry into searchCity and keeps it as chosenCity.
 */
class CityButtonListener implements View.OnClickListener {
    final SearchMenuListener parent;
    final Button streetButton;
    final Button buildingButton;
    final Button cityButton;
    final Button toMapButton;

    CityButtonListener(SearchMenuListener parent, Button streetButton, Button buildingButton, Button cityButton, Button toMapButton) {
        this.parent = parent;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
        this.cityButton = cityButton;
        this.toMapButton = toMapButton;
    }

    public void onClick(View view) {
        // cityPickerOpen is set true just before the picker is built and false on an item pick,
        // Cancel or Back. While it is true, taps on the city button do nothing.
        if(!parent.mainActivity.cityPickerOpen.booleanValue()) {
            // Street and building choices are cleared before a new city is picked. The building
            // button stays disabled until it is re-enabled elsewhere.
            parent.mainActivity.chosenStreet = null;

            try {
                this.streetButton.setText(f_2.l("choose_street"));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            parent.mainActivity.chosenBuilding = null;
            this.buildingButton.setEnabled(false);

            try {
                this.buildingButton.setTextColor(parent.mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
                this.buildingButton.setText(f_2.l("choose_building"));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(parent.mainActivity);
            builder.setOnCancelListener(new CityPickerCancelListener(this));
            parent.mainActivity.cityPickerOpen = Boolean.valueOf(true);

            // If the attribute lookup fails, 0 is passed, meaning the ListView gets no default
            // style attribute.
            int customListViewStyle = 0;
            final EditText text = new EditText(parent.mainActivity);
            try {
                customListViewStyle = f_2.c("customListViewStyle");
            } catch (f_2.a_2 e){
                e.printStackTrace();
            }
            ListView listView = new ListView(parent.mainActivity, null, customListViewStyle);

            try {
                text.setHint(parent.mainActivity.getResources().getString(f_2.l("search_city_hint")));
                text.setCompoundDrawablesWithIntrinsicBounds(f_2.f("discoverseed_larg1"), 0, 0, 0);
            } catch (f_2.a_2 e){
                e.printStackTrace();
            }

            final ArrayList<k_2> list = a_2.a(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.i, p_2.City, o_2.First50, parent.mainActivity.searchLimit, 0L, "");
            LinearLayout linear = new LinearLayout(parent.mainActivity);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.addView(text);
            linear.addView(listView);
            builder.setView(linear);
            listView.setAdapter(new l_2(parent.mainActivity, list));
            final ListView finalListView = listView;
            // Position i indexes `list`, the same object both adapters are built on. The text
            // watcher refills it in place, so positions always match what is shown.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
                    // All fields are read from the item before list.clear() below; clearing first
                    // would make get(i) throw.
                    parent.mainActivity.searchCity.c = ((k_2) list.get(i)).c;
                    parent.mainActivity.searchCity.d = ((k_2) list.get(i)).d;
                    parent.mainActivity.searchCity.i = ((k_2) list.get(i)).i;
                    parent.mainActivity.searchCity.j = ((k_2) list.get(i)).j;
                    parent.mainActivity.searchCity.k = ((k_2) list.get(i)).k;
                    parent.mainActivity.searchCity.l = ((k_2) list.get(i)).l;
                    parent.mainActivity.chosenCity = (k_2) list.get(i);
                    cityButton.setText(((k_2) list.get(i)).c);
                    streetButton.setEnabled(true);

                    try {
                        streetButton.setTextColor(parent.mainActivity.getResources().getColor(f_2.d("white")));
                    } catch (f_2.a_2 e){
                        e.printStackTrace();
                    }

                    toMapButton.setVisibility(View.VISIBLE);
                    text.setText("");
                    finalListView.setSelection(0);
                    list.clear();
                    // cityPicker holds this picker, assigned from builder.show() when it opens.
                    parent.mainActivity.cityPicker.dismiss();
                }
            });
            text.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }
                public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
                }
                public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
                    // The search icon is removed on the first edit and is not restored if the text
                    // is cleared again.
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    parent.mainActivity.searchTextLength = text.getText().length();
                    list.clear();
                    ArrayList results;
                    // The length check uses the untrimmed text, but the query uses the trimmed
                    // text. For example, "a" queries ByOneLetter, "ab" queries All, and " a"
                    // queries All with "a".
                    if(text.getText().toString().length() >= 2) {
                        results = a_2.a(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.i, p_2.City, o_2.All, parent.mainActivity.searchLimit, 0L, text.getText().toString().trim());
                    } else {
                        results = a_2.a(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.i, p_2.City, o_2.ByOneLetter, parent.mainActivity.searchLimit, 0L, text.getText().toString().trim());
                    }

                    // Results are copied into `list` rather than replacing it, because the item
                    // listener captured that exact object.
                    for(int index = 0; index < results.size(); ++index) {
                        list.add((k_2)results.get(index));
                    }

                    results.clear();
                    finalListView.setAdapter(new l_2(parent.mainActivity, list));
                }
            });
            // Stays null if the string lookup fails.
            String cancel = null;
            try {
                cancel = parent.mainActivity.getResources().getString(f_2.l("cancel"));
            } catch (f_2.a_2 e){
                e.printStackTrace();
            }
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
                    dialogInterface.dismiss();
                }
            });
            parent.mainActivity.cityPicker = builder.show();
        }
    }
}
