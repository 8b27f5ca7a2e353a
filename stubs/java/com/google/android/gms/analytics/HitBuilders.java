// Stand-in for com.google.android.gms.analytics.HitBuilders (Play services analytics, not served
// by Maven Central): builds a screen-view hit with the campaign parameters of a URL.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        /** Copies the utm_* parameters of the URL into the hit (cs, cm, cn, ck, cc). */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            String[][] names = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                    {"utm_term", "&ck"}, {"utm_content", "&cc"}};
            for (String[] name : names) {
                String value = uri.isHierarchical() ? uri.getQueryParameter(name[0]) : null;
                if (value != null) {
                    params.put(name[1], value);
                }
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
