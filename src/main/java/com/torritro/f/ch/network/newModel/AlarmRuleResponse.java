/*
 * Holds one AlarmRuleDTO as data; serializing it also requires AlarmRuleDTO to be Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class AlarmRuleResponse implements Serializable {
    private AlarmRuleDTO data;

    public AlarmRuleDTO getData() {
        return data;
    }
}
