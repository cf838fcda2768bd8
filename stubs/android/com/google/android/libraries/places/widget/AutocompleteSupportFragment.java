// Stand-in for the Google Places SDK's AutocompleteSupportFragment: a LinearLayout of a search icon
// and a text field, like the real one. With no Places service to suggest places, the text the user
// finishes typing (IME action "done") becomes the chosen place: its name and address, no id, and no
// known position (0,0).
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Arrays;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private EditText editText;
    private CharSequence hint;
    private CharSequence text;
    private List<Place.Field> placeFields = Arrays.asList(Place.Field.values());
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(inflater.getContext());
        icon.setImageResource(android.R.drawable.ic_menu_search);
        editText = new EditText(inflater.getContext());
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setHint(hint);
        editText.setText(text);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This stub never calls the listener's onError. The real fragment calls it when
                // the search fails or is cancelled.
                if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                    String typed = v.getText().toString();
                    listener.onPlaceSelected(new Place(null,
                            placeFields.contains(Place.Field.NAME) ? typed : null,
                            placeFields.contains(Place.Field.ADDRESS) ? typed : null,
                            placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(0, 0) : null));
                }
                return false;
            }
        });
        root.addView(icon);
        root.addView(editText);
        return root;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
