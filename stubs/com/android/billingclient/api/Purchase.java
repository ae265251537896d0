// Stand-in for the Google Play Billing library (not served here): Purchase, read from its JSON (c),
// e.g. {"productId":"...","purchaseToken":"...","purchaseState":0,"acknowledged":false}.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final JSONObject c;

    /**
     * Only the JSON; the Billing library's Purchase constructor also takes the purchase signature.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The product ids: the "productIds" array, else the single "productId". */
    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
