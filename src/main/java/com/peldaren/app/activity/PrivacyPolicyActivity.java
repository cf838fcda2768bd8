package com.peldaren.app.activity;

/**
 * The privacy policy: the terms page of the API with type "2". ButterKnife binds it through
 * TermsandconditionsActivity_ViewBinding, the binding of its superclass.
 */
public class PrivacyPolicyActivity extends TermsandconditionsActivity {
    {
        type = "2";
    }
}
