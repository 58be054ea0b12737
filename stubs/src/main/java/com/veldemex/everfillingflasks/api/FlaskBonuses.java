// Stand-in for the everfillingflasks API: the channel totals a flask collects from its infusions.
package com.veldemex.everfillingflasks.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlaskBonuses {

    private final Map<String, Float> totals = new LinkedHashMap<>();

    public void healing(float fraction) {
        add("healing", fraction);
    }

    public void drinkSpeed(float fraction) {
        add("drink_speed", fraction);
    }

    public void hitResistance(float fraction) {
        add("hit_resistance", fraction);
    }

    public void rechargeSpeed(float fraction) {
        add("recharge_speed", fraction);
    }

    public void effectPower(float fraction) {
        add("effect_power", fraction);
    }

    /** Each channel's total so far; a channel nothing added to is absent. */
    public Map<String, Float> totals() {
        return Collections.unmodifiableMap(totals);
    }

    float total(String channel) {
        return totals.getOrDefault(channel, 0f);
    }

    private void add(String channel, float fraction) {
        totals.put(channel, total(channel) + fraction);
    }
}
