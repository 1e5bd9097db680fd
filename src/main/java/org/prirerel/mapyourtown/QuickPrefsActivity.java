/*
 * Shows a settings screen loaded from the "preferences" XML resource, where tapping the
 * "pref_storage" entry opens StorageActivity.
 */
package org.prirerel.mapyourtown;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import x2.ResourceIds;

public class QuickPrefsActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // If the resource cannot be found, the error is only printed and the screen shows none of
        // its entries, so the lookup below may return null.
        try {
            addPreferencesFromResource(ResourceIds.xml("preferences"));
        } catch (ResourceIds.NotFoundException e){
            e.printStackTrace();
        }

        Preference storagePref = findPreference("pref_storage");
        if(storagePref != null) {
            storagePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent storageIntent = new Intent(getApplicationContext(), StorageActivity.class);
                    startActivity(storageIntent);

                    // Returning true reports the click as handled.
                    return true;
                }
            });
        }
    }

}
