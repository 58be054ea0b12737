package com.veldemex.elusiveinfusions.roster;

/**
 * What an infusion family does when it sits in a flask.
 */
public enum Kind
{
    /** Applies an effect after a completed drink. */
    EFFECT("effect"),

    /** Adds bonuses to the flask's channels. */
    MODIFIER("modifier");

    /** The kind key as written in the roster's kind cell. */
    private final String key;

    Kind(String key)
    {
        this.key = key;
    }

    /** Looks a kind up by key; null when the key names no kind. */
    static Kind fromKey(String key)
    {
        for (Kind kind : values())
        {
            if (kind.key.equals(key))
            {
                return kind;
            }
        }
        // Returning null lets the parser report the bad cell together with its line number.
        return null;
    }
}
