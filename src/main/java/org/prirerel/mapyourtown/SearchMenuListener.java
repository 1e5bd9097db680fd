/*
 * Reacts to a pick in MainActivity's search menu. The address branch builds the search_address
 * dialog and wires its city, street, building, reset, cancel and to-map buttons to their
 * listeners. It then sets each button's enabled state and colour from the chosenCity, chosenStreet
 * and searchCity fields, which all those listeners share on MainActivity. The places branch loads
 * the categories list once and shows it with icons in an AlertDialog. It then hands the picked
 * category id to mainActivity.showPlaces.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;

import q2.AddressData;
import q2.Place;

import x2.ResourceIds;

/**
 * Handles a pick from the menu whose labels are itemStrings, with i as the index. SearchStreet
 * opens the address dialog and SearchPOI opens a category list; the two checks are independent.
 */
class SearchMenuListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;
    final String[] itemStrings;

    SearchMenuListener(MainActivity mainActivity, String[] itemStrings) {
        this.mainActivity = mainActivity;
        this.itemStrings = itemStrings;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Stays null if the string resource is not found.
        String searchStreet = null;
        try {
            searchStreet = mainActivity.getResources().getString(ResourceIds.string("SearchStreet"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        if (this.itemStrings[i] == searchStreet) {
            // A plain Dialog holds the search_address layout, whose buttons are looked up below by
            // id.
            final Dialog addressDialog = new Dialog(this.mainActivity);

            try {
                addressDialog.setTitle(mainActivity.getResources().getString(ResourceIds.string("SearchStreet")));
                addressDialog.setContentView(ResourceIds.layout("search_address"));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            // Ids start at 0 so that each one is defined even if a lookup throws partway through.
            // Every lookup after the failing one keeps 0.
            int cityButtonId = 0;
            int streetButtonId = 0;
            int buildingButtonId = 0;
            int cancelButtonId = 0;
            int toMapButtonId = 0;
            int resetCityButtonId = 0;
            int resetStreetButtonId = 0;
            int resetBuildingButtonId = 0;
            try {
                cityButtonId = ResourceIds.id("CityButton");
                streetButtonId = ResourceIds.id("StreetButton");
                buildingButtonId = ResourceIds.id("BuildingButton");
                cancelButtonId = ResourceIds.id("CancelButton");
                toMapButtonId = ResourceIds.id("ToMapButton");
                resetCityButtonId = ResourceIds.id("ResetCity");
                resetStreetButtonId = ResourceIds.id("ResetStreet");
                resetBuildingButtonId = ResourceIds.id("ResetBuilding");
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            // Each view must exist in search_address with the matching type. The listeners below
            // keep these same Button objects, so a change made by one listener is seen by the
            // others.
            Button cityButton = addressDialog.findViewById(cityButtonId);
            Button streetButton = addressDialog.findViewById(streetButtonId);
            Button buildingButton = addressDialog.findViewById(buildingButtonId);
            Button cancelButton = addressDialog.findViewById(cancelButtonId);
            Button toMapButton = addressDialog.findViewById(toMapButtonId);
            ImageButton resetCityButton = addressDialog.findViewById(resetCityButtonId);
            ImageButton resetStreetButton = addressDialog.findViewById(resetStreetButtonId);
            ImageButton resetBuildingButton = addressDialog.findViewById(resetBuildingButtonId);

            // Each reset handler receives only the buttons for its own level and the levels below
            // it.
            resetCityButton.setOnClickListener(new ResetCityListener(this, cityButton, streetButton, buildingButton, toMapButton));

            resetStreetButton.setOnClickListener(new ResetStreetListener(this, streetButton, buildingButton));

            resetBuildingButton.setOnClickListener(new ResetBuildingListener(this, buildingButton));

            // All three start disabled and dark. City is re-enabled once searchCity is seeded, and
            // street and building only when an earlier choice exists.
            cityButton.setEnabled(false);

            try {
                cityButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            streetButton.setEnabled(false);

            try {
                streetButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            buildingButton.setEnabled(false);

            try {
                buildingButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            // ToMapListener gets the dialog so it can dismiss it before moving the map.
            toMapButton.setOnClickListener(new ToMapListener(this, addressDialog));
            // A fresh searchCity is built on every open, seeded with name and area from shownCity.
            // The city picker reads searchCity.area as a query argument and overwrites searchCity's
            // fields on a pick.
            mainActivity.searchCity = new Place();
            mainActivity.searchCity.name = mainActivity.shownCity.name;
            mainActivity.searchCity.area = mainActivity.shownCity.area;
            // The city button becomes usable as soon as searchCity is set, whether or not a city
            // is found below.
            cityButton.setEnabled(true);

            try {
                cityButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("white")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            ArrayList<Place> cities;
            // A stored chosenCity is reused. Otherwise the first result of AddressData.mapCities is
            // stored in chosenCity. If that result is empty, the street button stays disabled and
            // the to-map button keeps its layout visibility.
            if (mainActivity.chosenCity != null) {
                cityButton.setText(mainActivity.chosenCity.name);
                streetButton.setEnabled(true);

                try {
                    streetButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("white")));
                } catch (ResourceIds.NotFoundException e) {
                    e.printStackTrace();
                }

                toMapButton.setVisibility(View.VISIBLE);
            } else {
                // mapCities returns the cities of shownCity.area ordered by id, capped at
                // searchLimit rows. Index 0 is therefore the lowest id.
                cities = AddressData.mapCities(mainActivity.addressDatabase(), mainActivity.shownCity.area, mainActivity.searchLimit);
                if (cities.size() > 0) {
                    mainActivity.chosenCity = cities.get(0);
                    cityButton.setText(mainActivity.chosenCity.name);
                    streetButton.setEnabled(true);

                    try {
                        streetButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("white")));
                    } catch (ResourceIds.NotFoundException e) {
                        e.printStackTrace();
                    }

                    toMapButton.setVisibility(View.VISIBLE);
                }
            }

            // A stored chosenStreet is shown again. The building button is enabled only when
            // AddressData.hasBuildings returns true for searchCity.area and chosenStreet.id.
            if (mainActivity.chosenStreet != null) {
                streetButton.setText(mainActivity.chosenStreet.name);

                if (AddressData.hasBuildings(mainActivity.addressDatabase(), mainActivity.searchCity.area, mainActivity.chosenStreet.id)) {
                    buildingButton.setEnabled(true);

                    try {
                        buildingButton.setTextColor(mainActivity.getResources().getColor(ResourceIds.color("white")));
                    } catch (ResourceIds.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

                toMapButton.setVisibility(View.VISIBLE);
            }

            cancelButton.setOnClickListener(new AddressCancelListener(this, addressDialog));

            buildingButton.setOnClickListener(new BuildingButtonListener(this, buildingButton, toMapButton));

            streetButton.setOnClickListener(new StreetButtonListener(this, buildingButton, streetButton, toMapButton));

            // Each pick listener receives the buttons it updates. The city listener gets the
            // street, building and to-map buttons as well as its own.
            cityButton.setOnClickListener(new CityButtonListener(this, streetButton, buildingButton, cityButton, toMapButton));

            // Shown only after every listener is attached.
            addressDialog.show();
        }

        // searchPOI is looked up on every click, even when the address branch has already run.
        String searchPOI = null;

        try {
            searchPOI = mainActivity.getResources().getString(ResourceIds.string("SearchPOI"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        if (this.itemStrings[i] == searchPOI) {
            // categories is loaded once with the device language at that moment. Later opens reuse
            // the list as loaded.
            if (mainActivity.categories == null) {
                // Only categories with places in shownCity.area come back. Each is titled in the
                // device language where the data has that translation, and in English otherwise.
                mainActivity.categories = AddressData.categories(mainActivity.addressDatabase(), mainActivity.shownCity.area, mainActivity.getResources().getConfiguration().locale.getLanguage());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            // Titles and icon ids are parallel arrays. Index k in both comes from
            // categories.get(k), in the order the adapter shows the rows.
            final String[] imagelistItemTitle = new String[mainActivity.categories.size()];
            Integer[] imagelistImages = new Integer[mainActivity.categories.size()];

            // The parameter i is reused as the loop counter. This works because itemStrings[i] is
            // not read after the check above.
            for (i = 0; i < mainActivity.categories.size(); ++i) {
                imagelistItemTitle[i] = mainActivity.categories.get(i).title;
                // The name is trimmed before lookup. getIdentifier returns 0 when no drawable has
                // that name.
                imagelistImages[i] = mainActivity.getResources().getIdentifier(mainActivity.categories.get(i).icon.trim(), "drawable", mainActivity.getPackageName());
            }

            // CategoryAdapter is an inner class of MainActivity, so it is created through the
            // mainActivity instance.
            MainActivity.CategoryAdapter adapter = mainActivity.new CategoryAdapter(mainActivity, imagelistItemTitle, imagelistImages);

            try {
                builder.setTitle(mainActivity.getResources().getString(ResourceIds.string("Search")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                // j is the row tapped in the adapter, and it indexes imagelistItemTitle directly.
                public void onClick(DialogInterface dialogInterface, int j) {
                    // categories is read from MainActivity at tap time, so the id comes from the
                    // list held then.
                    if (mainActivity.categories != null) {
                        String imagelistSelectItemTitle = imagelistItemTitle[j];
                        int imagelistSelectItemId = 0;

                        // The title is matched back to the entry. There is no break, so with
                        // duplicate titles the last match's id wins.
                        for (int k = 0; k < mainActivity.categories.size(); ++k) {
                            if (mainActivity.categories.get(k).title.equals(imagelistSelectItemTitle)) {
                                imagelistSelectItemId = mainActivity.categories.get(k).id;
                            }
                        }

                        // 0 means no match, so an entry whose id is 0 is never opened.
                        if (imagelistSelectItemId != 0) {
                            mainActivity.showPlaces(imagelistSelectItemId);
                        }

                    }
                }
            });
            builder.show();
        }
    }
}
