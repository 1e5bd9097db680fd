package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;

import q2.a_2;
import q2.b_2;
import q2.k_2;

import x2.f_2;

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
        String searchStreet = null;
        try {
            searchStreet = mainActivity.getResources().getString(f_2.l("SearchStreet"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }

        if (this.itemStrings[i] == searchStreet) {
            final Dialog addressDialog = new Dialog(this.mainActivity);

            try {
                addressDialog.setTitle(mainActivity.getResources().getString(f_2.l("SearchStreet")));
                addressDialog.setContentView(f_2.j("search_address"));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            int cityButtonId = 0;
            int streetButtonId = 0;
            int buildingButtonId = 0;
            int cancelButtonId = 0;
            int toMapButtonId = 0;
            int resetCityButtonId = 0;
            int resetStreetButtonId = 0;
            int resetBuildingButtonId = 0;
            try {
                cityButtonId = f_2.i("CityButton");
                streetButtonId = f_2.i("StreetButton");
                buildingButtonId = f_2.i("BuildingButton");
                cancelButtonId = f_2.i("CancelButton");
                toMapButtonId = f_2.i("ToMapButton");
                resetCityButtonId = f_2.i("ResetCity");
                resetStreetButtonId = f_2.i("ResetStreet");
                resetBuildingButtonId = f_2.i("ResetBuilding");
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            Button cityButton = (Button) addressDialog.findViewById(cityButtonId);
            Button streetButton = (Button) addressDialog.findViewById(streetButtonId);
            Button buildingButton = (Button) addressDialog.findViewById(buildingButtonId);
            Button cancelButton = (Button) addressDialog.findViewById(cancelButtonId);
            Button toMapButton = (Button) addressDialog.findViewById(toMapButtonId);
            ImageButton resetCityButton = (ImageButton) addressDialog.findViewById(resetCityButtonId);
            ImageButton resetStreetButton = (ImageButton) addressDialog.findViewById(resetStreetButtonId);
            ImageButton resetBuildingButton = (ImageButton) addressDialog.findViewById(resetBuildingButtonId);

            // Each reset handler receives only the buttons for its own level and the levels below
            // it.
            resetCityButton.setOnClickListener(new ResetCityListener(this, cityButton, streetButton, buildingButton, toMapButton));

            resetStreetButton.setOnClickListener(new ResetStreetListener(this, streetButton, buildingButton));

            resetBuildingButton.setOnClickListener(new ResetBuildingListener(this, buildingButton));

            // All three start disabled and dark. City is re-enabled once searchCity is seeded, and
            // street and building only when an earlier choice exists.
            cityButton.setEnabled(false);

            try {
                cityButton.setTextColor(mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            streetButton.setEnabled(false);

            try {
                streetButton.setTextColor(mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            buildingButton.setEnabled(false);

            try {
                buildingButton.setTextColor(mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            toMapButton.setOnClickListener(new ToMapListener(this, addressDialog));
            // A fresh searchCity is built on every open, seeded with c and i from shownCity. The
            // city picker reads searchCity.i as a query argument and overwrites searchCity's fields
            // on a pick.
            mainActivity.searchCity = new k_2();
            mainActivity.searchCity.c = mainActivity.shownCity.c;
            mainActivity.searchCity.i = mainActivity.shownCity.i;
            cityButton.setEnabled(true);

            try {
                cityButton.setTextColor(mainActivity.getResources().getColor(f_2.d("white")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            ArrayList cities;
            // A stored chosenCity is reused. Otherwise the first result of a_2.b is stored in
            // chosenCity. If that result is empty, the street button stays disabled and the to-map
            // button keeps its layout visibility.
            if (mainActivity.chosenCity != null) {
                cityButton.setText(mainActivity.chosenCity.c);
                streetButton.setEnabled(true);

                try {
                    streetButton.setTextColor(mainActivity.getResources().getColor(f_2.d("white")));
                } catch (f_2.a_2 e) {
                    e.printStackTrace();
                }

                toMapButton.setVisibility(View.VISIBLE);
            } else {
                cities = a_2.b(mainActivity.addressDatabase(), mainActivity.shownCity.i, mainActivity.searchLimit);
                if (cities.size() > 0) {
                    mainActivity.chosenCity = (k_2) cities.get(0);
                    cityButton.setText(mainActivity.chosenCity.c);
                    streetButton.setEnabled(true);

                    try {
                        streetButton.setTextColor(mainActivity.getResources().getColor(f_2.d("white")));
                    } catch (f_2.a_2 e) {
                        e.printStackTrace();
                    }

                    toMapButton.setVisibility(View.VISIBLE);
                }
            }

            // A stored chosenStreet is shown again. The building button is enabled only when a_2.g
            // returns true for searchCity.i and chosenStreet.a.
            if (mainActivity.chosenStreet != null) {
                streetButton.setText(mainActivity.chosenStreet.c);

                if (a_2.g(mainActivity.addressDatabase(), mainActivity.searchCity.i, mainActivity.chosenStreet.a)) {
                    buildingButton.setEnabled(true);

                    try {
                        buildingButton.setTextColor(mainActivity.getResources().getColor(f_2.d("white")));
                    } catch (f_2.a_2 e) {
                        e.printStackTrace();
                    }
                }

                toMapButton.setVisibility(View.VISIBLE);
            }

            cancelButton.setOnClickListener(new AddressCancelListener(this, addressDialog));

            buildingButton.setOnClickListener(new BuildingButtonListener(this, buildingButton, toMapButton));

            streetButton.setOnClickListener(new StreetButtonListener(this, buildingButton, streetButton, toMapButton));

            cityButton.setOnClickListener(new CityButtonListener(this, streetButton, buildingButton, cityButton, toMapButton));

            // Shown only after every listener is attached.
            addressDialog.show();
        }

        String searchPOI = null;

        try {
            searchPOI = mainActivity.getResources().getString(f_2.l("SearchPOI"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }

        if (this.itemStrings[i] == searchPOI) {
            // categories is loaded once with the device language at that moment. Later opens reuse
            // the list as loaded.
            if (mainActivity.categories == null) {
                mainActivity.categories = a_2.f(mainActivity.addressDatabase(), mainActivity.shownCity.i, mainActivity.getResources().getConfiguration().locale.getLanguage());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            final String[] imagelistItemTitle = new String[mainActivity.categories.size()];
            Integer[] imagelistImages = new Integer[mainActivity.categories.size()];

            // The parameter i is reused as the loop counter. This works because itemStrings[i] is
            // not read after the check above.
            for (i = 0; i < mainActivity.categories.size(); ++i) {
                imagelistItemTitle[i] = ((b_2) mainActivity.categories.get(i)).c;
                // The name is trimmed before lookup. getIdentifier returns 0 when no drawable has
                // that name.
                imagelistImages[i] = mainActivity.getResources().getIdentifier(((b_2) mainActivity.categories.get(i)).d.trim(), "drawable", mainActivity.getPackageName());
            }

            MainActivity.CategoryAdapter adapter = mainActivity.new CategoryAdapter(mainActivity, imagelistItemTitle, imagelistImages);

            try {
                builder.setTitle(mainActivity.getResources().getString(f_2.l("Search")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int j) {
                    if (mainActivity.categories != null) {
                        String imagelistSelectItemTitle = imagelistItemTitle[j];
                        int imagelistSelectItemId = 0;

                        // The title is matched back to the entry. There is no break, so with
                        // duplicate titles the last match's a wins.
                        for (int k = 0; k < mainActivity.categories.size(); ++k) {
                            if (((b_2) mainActivity.categories.get(k)).c.equals(imagelistSelectItemTitle)) {
                                imagelistSelectItemId = ((b_2) mainActivity.categories.get(k)).a;
                            }
                        }

                        // 0 means no match, so an entry whose a is 0 is never opened.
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
