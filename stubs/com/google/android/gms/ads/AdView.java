// Stand-in for the ads SDK's banner view, which no registry here serves; an ad service is not rebuilt.
// It holds the banner's place in the layout and loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
