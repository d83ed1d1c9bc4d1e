/*
 * Holds one parameter reading with its probe, unit, limits and alarm or fault flags; every field
 * is nullable, and Java serialization can write it out.
 */
package com.torritro.f.ch.network.newModel

import java.io.Serializable

/**
 * Only monitorTime and readerName are var, so changing them after construction also changes equals
 * and hashCode.
 */
data class LabelParamDataModel(
        val paramId:Int?,
        val paramKey:String?,
        val paramCode:String?,
        val probeName:String?,
        val combineProbeId:Int?,
        val combineProbeName:String?,
        val unitId:Int?,
        val unitName:String?,
        val unitCode:String?,
        val paramValue:String?,
        val alarmRuleIds:Any?,
        val upperLimit:String?,
        val lowerLimit:String?,
        var monitorTime:String?,
        var readerName:String?,
        val viewParamUnit:String?,
        val viewParamUnitName:String?,
        val viewPrecisionUnit:String?,
        val probeType:Int?,
        val fault:Boolean?,
        val alarm:Boolean?
):Serializable
