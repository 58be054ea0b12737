package com.veldemex.elusiveinfusions.roster;

/**
 * The roster file is malformed.
 *
 * <p>The parser validates the roster strictly and refuses to load a malformed roster rather than
 * half-loading it.</p>
 */
public final class RosterFormatException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * The exception is unchecked, so it propagates out of bundled() and the registry event
     * handlers without being declared. Messages carry the file line number.
     */
    public RosterFormatException(final String message)
    {
        super(message);
    }
}
