/*
 * Empty Serializable class with no fields or methods, so it carries no data.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class ElectricityListDTO implements Serializable {

}
