package com.veldemex.elusiveinfusions.roster;

/**
 * One of the modifier channels a Modifier infusion's bonuses can target.
 */
public enum Channel
{
    HEALING("healing"),

    DRINK_SPEED("drink_speed"),

    HIT_RESISTANCE("hit_resistance"),

    RECHARGE_SPEED("recharge_speed"),

    EFFECT_POWER("effect_power");

    /** The channel key as written in the roster's bonus cells. */
    private final String key;

    Channel(String key)
    {
        this.key = key;
    }

    public String key()
    {
        return key;
    }

    /** Looks a channel up by key; null when the key names no channel. */
    static Channel fromKey(String key)
    {
        for (Channel channel : values())
        {
            // The match is exact and case-sensitive, so "Healing" names no channel.
            if (channel.key.equals(key))
            {
                return channel;
            }
        }
        // Returning null lets the parser report the bad cell together with its line number.
        return null;
    }
}
