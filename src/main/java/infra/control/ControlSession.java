/*
 * Stores per-session values by string key. Each environment implements the storage, and every
 * value must be Serializable.
 */
package infra.control;

import java.io.Serializable;

public abstract class ControlSession {
    public abstract Serializable getAttribute(String key);

    public abstract void setAttribute(String key, Serializable value);
}
