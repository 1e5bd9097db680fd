/*
 * Drives the city step of the address search. A tap on the city button first clears the street and
 * building choices and their buttons, then builds a picker whose list starts with the first 50
 * cities of searchCity's area. A text watcher refills that same list on each keystroke. The item
 * listener enables the street button, shows the to-map button and closes the picker through the
 * cityPicker field. The cityPickerOpen flag on MainActivity blocks a second picker.
 */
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

import q2.AddressData;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

import x2.ResourceIds;

/**
 * Click handler for the city button in the address-search dialog. It opens a picker with a search
 * box over a city list, copies the chosen entry into searchCity and keeps it as chosenCity.
 */
class CityButtonListener implements View.OnClickListener {
    /**
     * parent gives access to MainActivity, where every choice, flag and dialog field lives.
     */
    final SearchMenuListener parent;
    /**
     * These are the address dialog's buttons; the listener changes their text, colour, enabled
     * state and visibility.
     */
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
        if(!parent.mainActivity.cityPickerOpen) {
            // Street and building choices are cleared before a new city is picked. The building
            // button stays disabled until it is re-enabled elsewhere.
            parent.mainActivity.chosenStreet = null;

            try {
                // setText with an int id loads that resource string. Each such call sits in a try
                // because the id lookup itself may throw NotFoundException.
                this.streetButton.setText(ResourceIds.string("choose_street"));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            parent.mainActivity.chosenBuilding = null;
            this.buildingButton.setEnabled(false);

            try {
                // One try covers both the colour and the text, so if the colour lookup throws, the
                // building button keeps its old text.
                this.buildingButton.setTextColor(parent.mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
                this.buildingButton.setText(ResourceIds.string("choose_building"));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(parent.mainActivity);
            // The OnCancelListener covers Back and outside touches, which do not run the negative
            // button's listener.
            builder.setOnCancelListener(new CityPickerCancelListener(this));
            parent.mainActivity.cityPickerOpen = true;

            // If the attribute lookup fails, 0 is passed, meaning the ListView gets no default
            // style attribute.
            int customListViewStyle = 0;
            // text is final because both anonymous listeners below use it.
            final EditText text = new EditText(parent.mainActivity);
            try {
                customListViewStyle = ResourceIds.attr("customListViewStyle");
            } catch (ResourceIds.NotFoundException e){
                e.printStackTrace();
            }
            ListView listView = new ListView(parent.mainActivity, null, customListViewStyle);

            try {
                text.setHint(parent.mainActivity.getResources().getString(ResourceIds.string("search_city_hint")));
                text.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
            } catch (ResourceIds.NotFoundException e){
                e.printStackTrace();
            }

            // Opens with an empty query in First50 mode. 0L fills the id slot that the building
            // search fills with chosenStreet.id. list is final so the listeners below can capture
            // it.
            final ArrayList<Place> list = AddressData.search(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.area, PlaceKind.City, SearchMode.First50, parent.mainActivity.searchLimit, 0L, "");
            LinearLayout linear = new LinearLayout(parent.mainActivity);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.addView(text);
            linear.addView(listView);
            builder.setView(linear);
            listView.setAdapter(new PlaceAdapter(parent.mainActivity, list));
            // Position i indexes `list`, the same object both adapters are built on. The text
            // watcher refills it in place, so positions always match what is shown.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The flag is lowered first, because the dismiss() at the end does not fire
                    // onCancel.
                    parent.mainActivity.cityPickerOpen = false;
                    // All fields are read from the item before list.clear() below; clearing first
                    // would make get(i) throw.
                    parent.mainActivity.searchCity.name = list.get(i).name;
                    // onCreate makes searchCity and shownCity the same object, so writes to that
                    // object here are seen through both fields.
                    parent.mainActivity.searchCity.lon = list.get(i).lon;
                    // The new area scopes the next city and building searches and names the map
                    // file that openMap opens.
                    parent.mainActivity.searchCity.area = list.get(i).area;
                    parent.mainActivity.searchCity.j = list.get(i).j;
                    parent.mainActivity.searchCity.k = list.get(i).k;
                    parent.mainActivity.searchCity.l = list.get(i).l;
                    parent.mainActivity.chosenCity = list.get(i);
                    cityButton.setText(list.get(i).name);
                    streetButton.setEnabled(true);

                    try {
                        streetButton.setTextColor(parent.mainActivity.getResources().getColor(ResourceIds.color("white")));
                    } catch (ResourceIds.NotFoundException e){
                        e.printStackTrace();
                    }

                    toMapButton.setVisibility(View.VISIBLE);
                    // setText fires onTextChanged below, which clears list, refills it with the
                    // ByOneLetter results for an empty query and rebinds the adapter. The clear()
                    // after it then empties that refill, so every read of list.get(i) has to come
                    // before this line.
                    text.setText("");
                    listView.setSelection(0);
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
                    // searchTextLength counts the raw text, spaces included, and the building
                    // watcher writes the same field.
                    parent.mainActivity.searchTextLength = text.getText().length();
                    list.clear();
                    ArrayList<Place> results;
                    // The length check uses the untrimmed text, but the query uses the trimmed
                    // text. For example, "a" queries ByOneLetter, "ab" queries All, and " a"
                    // queries All with "a".
                    if(text.getText().toString().length() >= 2) {
                        results = AddressData.search(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.area, PlaceKind.City, SearchMode.All, parent.mainActivity.searchLimit, 0L, text.getText().toString().trim());
                    } else {
                        results = AddressData.search(parent.mainActivity, parent.mainActivity.addressDatabase(), parent.mainActivity.searchCity.area, PlaceKind.City, SearchMode.ByOneLetter, parent.mainActivity.searchLimit, 0L, text.getText().toString().trim());
                    }

                    // Results are copied into `list` rather than replacing it, because the item
                    // listener captured that exact object.
                    for(int index = 0; index < results.size(); ++index) {
                        list.add(results.get(index));
                    }

                    // results is cleared only after its rows were copied, which leaves list as
                    // their one holder.
                    results.clear();
                    // A fresh adapter is bound on every keystroke, always over the same list
                    // object.
                    listView.setAdapter(new PlaceAdapter(parent.mainActivity, list));
                }
            });
            // Stays null if the string lookup fails.
            String cancel = null;
            try {
                cancel = parent.mainActivity.getResources().getString(ResourceIds.string("cancel"));
            } catch (ResourceIds.NotFoundException e){
                e.printStackTrace();
            }
            // The negative button lowers the flag itself, since dismiss() does not fire onCancel.
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    parent.mainActivity.cityPickerOpen = false;
                    dialogInterface.dismiss();
                }
            });
            // show() returns the dialog, which is stored so the item listener can dismiss it. It
            // is assigned before any row can be tapped.
            parent.mainActivity.cityPicker = builder.show();
        }
    }
}
