/*
 * Clickable text span on the register screen that opens CustomWebViewActivity on the service
 * agreement page when tapped.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Description: ServiceAgreementSpan
 */
final class ServiceAgreementSpan extends ClickableSpan {
    private final RegisterActivity activity;

    ServiceAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, CustomWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://share.learning.example/service_agreement.html");
        // The receiver must first read the Bundle stored under the "bundle" extra and then read
        // "url" from it; the url is not set directly on the intent.
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
