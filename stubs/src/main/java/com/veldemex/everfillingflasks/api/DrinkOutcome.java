// Stand-in for the everfillingflasks API: what a completed drink came to.
package com.veldemex.everfillingflasks.api;

public class DrinkOutcome {

    private final float effectPower;

    /** The drink of a flask whose infusions contributed these bonuses. */
    public DrinkOutcome(FlaskBonuses bonuses) {
        this.effectPower = 1f + bonuses.total("effect_power");
    }

    /** The effect power multiplier: 1 plus the flask's effect-power total. */
    public float effectPower() {
        return effectPower;
    }
}
