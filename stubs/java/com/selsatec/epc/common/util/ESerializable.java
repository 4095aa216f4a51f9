/*
 * Stand-in for the IM server framework's ESerializable (not served): the mark of the DTOs that
 * travel between the IM client and server.
 */
package com.selsatec.epc.common.util;

import java.io.Serializable;

public interface ESerializable extends Serializable {
}
