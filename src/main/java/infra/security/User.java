/*
 * The identity the framework passes around. It is Serializable and exposes a name.
 */
package infra.security;

import java.io.Serializable;

public interface User extends Serializable {
  String getName();
}
