// Stand-in for the ads SDK's ad request, which no registry here serves; an ad service is not rebuilt.
// It carries nothing: AdView's stand-in loads no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
