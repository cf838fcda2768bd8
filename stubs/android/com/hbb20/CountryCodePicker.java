// Stand-in for the CountryCodePicker view (com.hbb20:ccp, whose served 2.7.0 is built on androidx and
// older versions are not served): a drop-down of country calling codes, shown as "+<code>".
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    private final ArrayAdapter<String> codes;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        codes = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        codes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (String code : new String[]{"+1", "+34", "+44", "+52", "+54", "+57", "+91"}) {
            codes.add(code);
        }
        setAdapter(codes);
    }

    // The calling code without the "+", e.g. "34".
    public String getSelectedCountryCode() {
        return ((String) getSelectedItem()).substring(1);
    }

    public void setCountryForPhoneCode(int phoneCode) {
        String code = "+" + phoneCode;
        if (codes.getPosition(code) < 0) {
            codes.add(code);
        }
        setSelection(codes.getPosition(code));
    }

    public void setCcpClickable(boolean clickable) {
        setEnabled(clickable);
    }
}
