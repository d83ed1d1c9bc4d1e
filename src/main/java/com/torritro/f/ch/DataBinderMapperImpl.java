/*
 * Connects the data binding runtime to this package's layouts: it turns a layout resource id plus
 * an inflated root view into the matching binding object, and turns a root view's tag back into a
 * layout id. A static SparseIntArray first translates each R.layout id into a private number from
 * 1 to 155. getDataBinder then checks that the root view carries a tag and picks one of four
 * helper methods by that number, in blocks of 50. Each helper compares the tag with the exact
 * "layout/<name>_0" string for that layout before it constructs the binding class. getLayoutId
 * goes the other way through a HashMap from tag string to R.layout id, and convertBrIdToString
 * reads a one-entry SparseArray. Every table is filled in a static initializer and is only read
 * afterwards.
 */
package com.torritro.f.ch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torritro.f.ch.databinding.ActivityAddBillBindingImpl;
import com.torritro.f.ch.databinding.ActivityAddDeviceBindingImpl;
import com.torritro.f.ch.databinding.ActivityAddDeviceMcBindingImpl;
import com.torritro.f.ch.databinding.ActivityAddInspectionBindingImpl;
import com.torritro.f.ch.databinding.ActivityAddMaintainBindingImpl;
import com.torritro.f.ch.databinding.ActivityAdvanceAccountChargeBindingImpl;
import com.torritro.f.ch.databinding.ActivityApplyContractorBindingImpl;
import com.torritro.f.ch.databinding.ActivityAssetsAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityAssetsDeviceManageBindingImpl;
import com.torritro.f.ch.databinding.ActivityAssetsListBindingImpl;
import com.torritro.f.ch.databinding.ActivityAssetsManageBindingImpl;
import com.torritro.f.ch.databinding.ActivityAssetsSelectDeviceBindingImpl;
import com.torritro.f.ch.databinding.ActivityBackupAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityBackupDeviceListBindingImpl;
import com.torritro.f.ch.databinding.ActivityBackupListBindingImpl;
import com.torritro.f.ch.databinding.ActivityBackupReceiverBindingImpl;
import com.torritro.f.ch.databinding.ActivityBindCardBindingImpl;
import com.torritro.f.ch.databinding.ActivityBindWaybillBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuScanBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuSkipBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuWifiListBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleConfigNetMdlBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleScanAddDeviceBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleThermostatAlarmStatusBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleThermostatChartBindingImpl;
import com.torritro.f.ch.databinding.ActivityBleThermostatDataBindingImpl;
import com.torritro.f.ch.databinding.ActivityBusinessModelSetBindingImpl;
import com.torritro.f.ch.databinding.ActivityColdStorageAiFeedBackBindingImpl;
import com.torritro.f.ch.databinding.ActivityColdStorageAiProbeInstallBindingImpl;
import com.torritro.f.ch.databinding.ActivityColdStorageAiTroubleListBindingImpl;
import com.torritro.f.ch.databinding.ActivityColdStorageAiTroubleShootingBindingImpl;
import com.torritro.f.ch.databinding.ActivityColdStorageServiceNewBindingImpl;
import com.torritro.f.ch.databinding.ActivityCreateWayBillBindingImpl;
import com.torritro.f.ch.databinding.ActivityCustomConfigWifiNewBindingImpl;
import com.torritro.f.ch.databinding.ActivityDeviceAddressListBindingImpl;
import com.torritro.f.ch.databinding.ActivityEcoBillDetailBindingImpl;
import com.torritro.f.ch.databinding.ActivityEcoBillReportBindingImpl;
import com.torritro.f.ch.databinding.ActivityEcoContactUsBindingImpl;
import com.torritro.f.ch.databinding.ActivityEcoSelectPayTypeBindingImpl;
import com.torritro.f.ch.databinding.ActivityEcoWasteBindingImpl;
import com.torritro.f.ch.databinding.ActivityExpireDeviceListBindingImpl;
import com.torritro.f.ch.databinding.ActivityExpireDeviceListOldBindingImpl;
import com.torritro.f.ch.databinding.ActivityIncomeTopListBindingImpl;
import com.torritro.f.ch.databinding.ActivityInspectionInfoBindingImpl;
import com.torritro.f.ch.databinding.ActivityLoggerCloudTripDetailBindingImpl;
import com.torritro.f.ch.databinding.ActivityLoggerStartDr230BindingImpl;
import com.torritro.f.ch.databinding.ActivityMainFBindingImpl;
import com.torritro.f.ch.databinding.ActivityMainFOldBindingImpl;
import com.torritro.f.ch.databinding.ActivityMainNew2BindingImpl;
import com.torritro.f.ch.databinding.ActivityMainOldBindingImpl;
import com.torritro.f.ch.databinding.ActivityModifyTemplateBindingImpl;
import com.torritro.f.ch.databinding.ActivityMyWalletNewBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcAddDeviceBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcFaultDiagnosisBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcFmshBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcFmshConfigBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcParamSettingBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcQuickSetOnOffTempBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcTemplateListBindingImpl;
import com.torritro.f.ch.databinding.ActivityNfcToolsFunctionBindingImpl;
import com.torritro.f.ch.databinding.ActivityNotificationDetailBindingImpl;
import com.torritro.f.ch.databinding.ActivityPlcAlarmAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityPlcPushSettingAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityProjectDeviceListBindingImpl;
import com.torritro.f.ch.databinding.ActivityRechargeEcoBindingImpl;
import com.torritro.f.ch.databinding.ActivityRechargeServiceBatchBindingImpl;
import com.torritro.f.ch.databinding.ActivityRechargeServiceBindingImpl;
import com.torritro.f.ch.databinding.ActivityRechargeSmsBindingImpl;
import com.torritro.f.ch.databinding.ActivityReplaceDeviceListBindingImpl;
import com.torritro.f.ch.databinding.ActivityScanChBindingImpl;
import com.torritro.f.ch.databinding.ActivitySearchAssetsBindingImpl;
import com.torritro.f.ch.databinding.ActivitySearchBindingImpl;
import com.torritro.f.ch.databinding.ActivitySearchListBindingImpl;
import com.torritro.f.ch.databinding.ActivitySelectIdentityBindingImpl;
import com.torritro.f.ch.databinding.ActivitySelectOrganizationBindingImpl;
import com.torritro.f.ch.databinding.ActivityServiceUnagreementBindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceNewBindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep1BindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep2CustomizeNewBindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep2PeakValleyBindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoNew2BindingImpl;
import com.torritro.f.ch.databinding.ActivitySetEcoPeakValleyBindingImpl;
import com.torritro.f.ch.databinding.ActivityThermostatBleBindingImpl;
import com.torritro.f.ch.databinding.ActivityThermostatBleCheckBindingImpl;
import com.torritro.f.ch.databinding.ActivityThermostatBleCheckScreenBindingImpl;
import com.torritro.f.ch.databinding.ActivityVideoDeviceAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityVideoListBindingImpl;
import com.torritro.f.ch.databinding.ActivityVideoPlatformAddBindingImpl;
import com.torritro.f.ch.databinding.ActivityVideoPlayBackHikvisionBindingImpl;
import com.torritro.f.ch.databinding.ActivityVideoRealPlayHikvisionBindingImpl;
import com.torritro.f.ch.databinding.ActivityWalletWithdrawBindingImpl;
import com.torritro.f.ch.databinding.ActivityWaybillBatchEditBindingImpl;
import com.torritro.f.ch.databinding.ActivityWaybillPrintNew1BindingImpl;
import com.torritro.f.ch.databinding.ActivityWifiListBindingImpl;
import com.torritro.f.ch.databinding.ContentWaybillPrintInputBindingImpl;
import com.torritro.f.ch.databinding.DataPrintItemTitleBindingImpl;
import com.torritro.f.ch.databinding.DatapageItemTextBindingImpl;
import com.torritro.f.ch.databinding.DatapageListRowLayoutBindingImpl;
import com.torritro.f.ch.databinding.FragmentAssetsDeviceSelectBindingImpl;
import com.torritro.f.ch.databinding.FragmentAssetsDeviceSelectedBindingImpl;
import com.torritro.f.ch.databinding.FragmentAssetsInfoBindingImpl;
import com.torritro.f.ch.databinding.FragmentAssetsProbeDataBindingImpl;
import com.torritro.f.ch.databinding.FragmentAssetsPushSettingBindingImpl;
import com.torritro.f.ch.databinding.FragmentBackupSettingBindingImpl;
import com.torritro.f.ch.databinding.FragmentBleControllerNearbyBindingImpl;
import com.torritro.f.ch.databinding.FragmentColdstorageEnergyBindingImpl;
import com.torritro.f.ch.databinding.FragmentColdstorageInfoBindingImpl;
import com.torritro.f.ch.databinding.FragmentColdstorageOverViewBindingImpl;
import com.torritro.f.ch.databinding.FragmentColdstorageStatisticsEcoBindingImpl;
import com.torritro.f.ch.databinding.FragmentColdstorageStatisticsNewBindingImpl;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmClassifyBindingImpl;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmPlcMnBindingImpl;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmPlcNewBindingImpl;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingBindingImpl;
import com.torritro.f.ch.databinding.FragmentDeviceServiceBindingImpl;
import com.torritro.f.ch.databinding.FragmentDeviceServiceItemListBindingImpl;
import com.torritro.f.ch.databinding.FragmentFridgeEnergyBindingImpl;
import com.torritro.f.ch.databinding.FragmentFridgeInfoBindingImpl;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsBindingImpl;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsNewBindingImpl;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsNgd20BindingImpl;
import com.torritro.f.ch.databinding.FragmentHomeServiceBindingImpl;
import com.torritro.f.ch.databinding.FragmentIncomeDealerBindingImpl;
import com.torritro.f.ch.databinding.FragmentIndustrialRefrigerationStatisticsBindingImpl;
import com.torritro.f.ch.databinding.FragmentLoggerCloudNewBindingImpl;
import com.torritro.f.ch.databinding.FragmentLoggerConfigNewDr230BindingImpl;
import com.torritro.f.ch.databinding.FragmentMaintenanceRepairReminderSettingBindingImpl;
import com.torritro.f.ch.databinding.FragmentMoreBindingImpl;
import com.torritro.f.ch.databinding.FragmentMyWalletBindingImpl;
import com.torritro.f.ch.databinding.FragmentNgd20EnergyBindingImpl;
import com.torritro.f.ch.databinding.FragmentPlcPushSettingListBindingImpl;
import com.torritro.f.ch.databinding.FragmentWayBillAlarmStatisticsBindingImpl;
import com.torritro.f.ch.databinding.FragmentWayBillOverviewBindingImpl;
import com.torritro.f.ch.databinding.ItemBleThermostatAlarmStatusBindingImpl;
import com.torritro.f.ch.databinding.ItemLoggerDataBindingImpl;
import com.torritro.f.ch.databinding.LayoutAddColdChainBindingImpl;
import com.torritro.f.ch.databinding.LayoutAddFreezerInfoBindingImpl;
import com.torritro.f.ch.databinding.LayoutAddStorageInfoBindingImpl;
import com.torritro.f.ch.databinding.LayoutCustomPopupLoggerPrintBindingImpl;
import com.torritro.f.ch.databinding.LayoutLeftMenuBindingImpl;
import com.torritro.f.ch.databinding.LayoutNfcFmshDataBindingImpl;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyBindingImpl;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyNewBindingImpl;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyUnBindingImpl;
import com.torritro.f.ch.databinding.LayoutWaybillAlarmInfoBindingImpl;
import com.torritro.f.ch.databinding.LayoutWaybillBaseInfoBindingImpl;
import com.torritro.f.ch.databinding.LayoutWaybillDeviceInfoBindingImpl;
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230BindingImpl;
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBindingImpl;
import com.torritro.f.ch.databinding.LoggerConfigBaseDr230BindingImpl;
import com.torritro.f.ch.databinding.NfcFmshContentConfigBindingImpl;
import com.torritro.f.ch.databinding.NfcFmshContentDataBindingImpl;
import com.torritro.f.ch.databinding.NfcFmshContentGraphBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps no instance state: every method reads static tables only, so any number of instances
 * behave the same. Four things must agree for each layout: its private constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its case inside the helper chosen by (id - 1) / 50, and its tag
 * string in InnerLayoutIdLookup. If one of them changes without the others, getDataBinder returns
 * null for that layout or throws for a view that is correctly tagged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this mapper". The ids are consecutive so that (id -
   * 1) / 50 splits them into blocks of 50. Here (1 - 1) / 50 = 0, so this layout goes to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYADDBILL = 1;

  /**
   * Values must be unique. Two equal constants used as case labels in one switch would not
   * compile. An id placed in the wrong block would make getDataBinder ask a helper that has no
   * case for it.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICEMC = 3;

  private static final int LAYOUT_ACTIVITYADDINSPECTION = 4;

  private static final int LAYOUT_ACTIVITYADDMAINTAIN = 5;

  private static final int LAYOUT_ACTIVITYADVANCEACCOUNTCHARGE = 6;

  private static final int LAYOUT_ACTIVITYAPPLYCONTRACTOR = 7;

  private static final int LAYOUT_ACTIVITYASSETSADD = 8;

  private static final int LAYOUT_ACTIVITYASSETSDEVICEMANAGE = 9;

  private static final int LAYOUT_ACTIVITYASSETSLIST = 10;

  private static final int LAYOUT_ACTIVITYASSETSMANAGE = 11;

  private static final int LAYOUT_ACTIVITYASSETSSELECTDEVICE = 12;

  private static final int LAYOUT_ACTIVITYBACKUPADD = 13;

  private static final int LAYOUT_ACTIVITYBACKUPDEVICELIST = 14;

  private static final int LAYOUT_ACTIVITYBACKUPLIST = 15;

  private static final int LAYOUT_ACTIVITYBACKUPRECEIVER = 16;

  private static final int LAYOUT_ACTIVITYBINDCARD = 17;

  private static final int LAYOUT_ACTIVITYBINDWAYBILL = 18;

  private static final int LAYOUT_ACTIVITYBLECONFIGNET = 19;

  private static final int LAYOUT_ACTIVITYBLECONFIGNETDTU = 20;

  private static final int LAYOUT_ACTIVITYBLECONFIGNETDTUSCAN = 21;

  private static final int LAYOUT_ACTIVITYBLECONFIGNETDTUSKIP = 22;

  private static final int LAYOUT_ACTIVITYBLECONFIGNETDTUWIFILIST = 23;

  private static final int LAYOUT_ACTIVITYBLECONFIGNETMDL = 24;

  private static final int LAYOUT_ACTIVITYBLESCANADDDEVICE = 25;

  private static final int LAYOUT_ACTIVITYBLETHERMOSTATALARMSTATUS = 26;

  private static final int LAYOUT_ACTIVITYBLETHERMOSTATCHART = 27;

  private static final int LAYOUT_ACTIVITYBLETHERMOSTATDATA = 28;

  private static final int LAYOUT_ACTIVITYBUSINESSMODELSET = 29;

  private static final int LAYOUT_ACTIVITYCOLDSTORAGEAIFEEDBACK = 30;

  private static final int LAYOUT_ACTIVITYCOLDSTORAGEAIPROBEINSTALL = 31;

  private static final int LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLELIST = 32;

  private static final int LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLESHOOTING = 33;

  private static final int LAYOUT_ACTIVITYCOLDSTORAGESERVICENEW = 34;

  private static final int LAYOUT_ACTIVITYCREATEWAYBILL = 35;

  private static final int LAYOUT_ACTIVITYCUSTOMCONFIGWIFINEW = 36;

  private static final int LAYOUT_ACTIVITYDEVICEADDRESSLIST = 37;

  private static final int LAYOUT_ACTIVITYECOBILLDETAIL = 38;

  private static final int LAYOUT_ACTIVITYECOBILLREPORT = 39;

  private static final int LAYOUT_ACTIVITYECOCONTACTUS = 40;

  private static final int LAYOUT_ACTIVITYECOSELECTPAYTYPE = 41;

  private static final int LAYOUT_ACTIVITYECOWASTE = 42;

  private static final int LAYOUT_ACTIVITYEXPIREDEVICELIST = 43;

  private static final int LAYOUT_ACTIVITYEXPIREDEVICELISTOLD = 44;

  private static final int LAYOUT_ACTIVITYINCOMETOPLIST = 45;

  private static final int LAYOUT_ACTIVITYINSPECTIONINFO = 46;

  private static final int LAYOUT_ACTIVITYLOGGERCLOUDTRIPDETAIL = 47;

  private static final int LAYOUT_ACTIVITYLOGGERSTARTDR230 = 48;

  private static final int LAYOUT_ACTIVITYMAINF = 49;

  /**
   * 50 closes the first block. (50 - 1) / 50 = 49 / 50 = 0 in integer division, so this layout is
   * still served by internalGetViewDataBinding0, and its case is the last one in that helper's
   * switch.
   */
  private static final int LAYOUT_ACTIVITYMAINFOLD = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1, so this id and every id up to 100 goes to
   * internalGetViewDataBinding1. If a constant crossed this boundary and its case did not move
   * with it, getDataBinder would reach that helper's final return null.
   */
  private static final int LAYOUT_ACTIVITYMAINNEW2 = 51;

  private static final int LAYOUT_ACTIVITYMAINOLD = 52;

  private static final int LAYOUT_ACTIVITYMODIFYTEMPLATE = 53;

  private static final int LAYOUT_ACTIVITYMYWALLETNEW = 54;

  private static final int LAYOUT_ACTIVITYNFCADDDEVICE = 55;

  private static final int LAYOUT_ACTIVITYNFCFAULTDIAGNOSIS = 56;

  private static final int LAYOUT_ACTIVITYNFCFMSH = 57;

  private static final int LAYOUT_ACTIVITYNFCFMSHCONFIG = 58;

  private static final int LAYOUT_ACTIVITYNFCPARAMSETTING = 59;

  private static final int LAYOUT_ACTIVITYNFCQUICKSETONOFFTEMP = 60;

  private static final int LAYOUT_ACTIVITYNFCTEMPLATELIST = 61;

  private static final int LAYOUT_ACTIVITYNFCTOOLSFUNCTION = 62;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 63;

  private static final int LAYOUT_ACTIVITYPLCALARMADD = 64;

  private static final int LAYOUT_ACTIVITYPLCPUSHSETTINGADD = 65;

  private static final int LAYOUT_ACTIVITYPROJECTDEVICELIST = 66;

  private static final int LAYOUT_ACTIVITYRECHARGEECO = 67;

  private static final int LAYOUT_ACTIVITYRECHARGESERVICE = 68;

  private static final int LAYOUT_ACTIVITYRECHARGESERVICEBATCH = 69;

  private static final int LAYOUT_ACTIVITYRECHARGESMS = 70;

  private static final int LAYOUT_ACTIVITYREPLACEDEVICELIST = 71;

  private static final int LAYOUT_ACTIVITYSCANCH = 72;

  private static final int LAYOUT_ACTIVITYSEARCH = 73;

  private static final int LAYOUT_ACTIVITYSEARCHASSETS = 74;

  private static final int LAYOUT_ACTIVITYSEARCHLIST = 75;

  private static final int LAYOUT_ACTIVITYSELECTIDENTITY = 76;

  private static final int LAYOUT_ACTIVITYSELECTORGANIZATION = 77;

  private static final int LAYOUT_ACTIVITYSERVICEUNAGREEMENT = 78;

  private static final int LAYOUT_ACTIVITYSETECOADVANCENEW = 79;

  private static final int LAYOUT_ACTIVITYSETECOADVANCESTEP1 = 80;

  private static final int LAYOUT_ACTIVITYSETECOADVANCESTEP2CUSTOMIZENEW = 81;

  private static final int LAYOUT_ACTIVITYSETECOADVANCESTEP2PEAKVALLEY = 82;

  private static final int LAYOUT_ACTIVITYSETECONEW2 = 83;

  private static final int LAYOUT_ACTIVITYSETECOPEAKVALLEY = 84;

  private static final int LAYOUT_ACTIVITYTHERMOSTATBLE = 85;

  private static final int LAYOUT_ACTIVITYTHERMOSTATBLECHECK = 86;

  private static final int LAYOUT_ACTIVITYTHERMOSTATBLECHECKSCREEN = 87;

  private static final int LAYOUT_ACTIVITYVIDEODEVICEADD = 88;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 89;

  private static final int LAYOUT_ACTIVITYVIDEOPLATFORMADD = 90;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYBACKHIKVISION = 91;

  private static final int LAYOUT_ACTIVITYVIDEOREALPLAYHIKVISION = 92;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 93;

  private static final int LAYOUT_ACTIVITYWAYBILLBATCHEDIT = 94;

  private static final int LAYOUT_ACTIVITYWAYBILLPRINTNEW1 = 95;

  private static final int LAYOUT_ACTIVITYWIFILIST = 96;

  /**
   * From here on the names no longer start with activity_. The ids follow the layout names in
   * alphabetical order, so content_, data_ and datapage_ layouts sit between the activity_ and
   * fragment_ groups. The lookup does not depend on that order; it only needs each id's block to
   * match the helper that holds its case.
   */
  private static final int LAYOUT_CONTENTWAYBILLPRINTINPUT = 97;

  private static final int LAYOUT_DATAPRINTITEMTITLE = 98;

  private static final int LAYOUT_DATAPAGEITEMTEXT = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is the last id of the second block, and its case closes
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DATAPAGELISTROWLAYOUT = 100;

  /**
   * (101 - 1) / 50 = 2, so ids 101 to 150 are routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTASSETSDEVICESELECT = 101;

  private static final int LAYOUT_FRAGMENTASSETSDEVICESELECTED = 102;

  private static final int LAYOUT_FRAGMENTASSETSINFO = 103;

  private static final int LAYOUT_FRAGMENTASSETSPROBEDATA = 104;

  private static final int LAYOUT_FRAGMENTASSETSPUSHSETTING = 105;

  private static final int LAYOUT_FRAGMENTBACKUPSETTING = 106;

  private static final int LAYOUT_FRAGMENTBLECONTROLLERNEARBY = 107;

  private static final int LAYOUT_FRAGMENTCOLDSTORAGEENERGY = 108;

  private static final int LAYOUT_FRAGMENTCOLDSTORAGEINFO = 109;

  private static final int LAYOUT_FRAGMENTCOLDSTORAGEOVERVIEW = 110;

  private static final int LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSECO = 111;

  private static final int LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSNEW = 112;

  private static final int LAYOUT_FRAGMENTDEVICEPUSHSETTING = 113;

  private static final int LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMCLASSIFY = 114;

  private static final int LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCMN = 115;

  private static final int LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCNEW = 116;

  private static final int LAYOUT_FRAGMENTDEVICESERVICE = 117;

  private static final int LAYOUT_FRAGMENTDEVICESERVICEITEMLIST = 118;

  private static final int LAYOUT_FRAGMENTFRIDGEENERGY = 119;

  private static final int LAYOUT_FRAGMENTFRIDGEINFO = 120;

  private static final int LAYOUT_FRAGMENTFRIDGESTATISTICS = 121;

  private static final int LAYOUT_FRAGMENTFRIDGESTATISTICSNEW = 122;

  private static final int LAYOUT_FRAGMENTFRIDGESTATISTICSNGD20 = 123;

  private static final int LAYOUT_FRAGMENTHOMESERVICE = 124;

  private static final int LAYOUT_FRAGMENTINCOMEDEALER = 125;

  private static final int LAYOUT_FRAGMENTINDUSTRIALREFRIGERATIONSTATISTICS = 126;

  private static final int LAYOUT_FRAGMENTLOGGERCLOUDNEW = 127;

  private static final int LAYOUT_FRAGMENTLOGGERCONFIGNEWDR230 = 128;

  private static final int LAYOUT_FRAGMENTMAINTENANCEREPAIRREMINDERSETTING = 129;

  private static final int LAYOUT_FRAGMENTMORE = 130;

  private static final int LAYOUT_FRAGMENTMYWALLET = 131;

  private static final int LAYOUT_FRAGMENTNGD20ENERGY = 132;

  private static final int LAYOUT_FRAGMENTPLCPUSHSETTINGLIST = 133;

  private static final int LAYOUT_FRAGMENTWAYBILLALARMSTATISTICS = 134;

  private static final int LAYOUT_FRAGMENTWAYBILLOVERVIEW = 135;

  private static final int LAYOUT_ITEMBLETHERMOSTATALARMSTATUS = 136;

  private static final int LAYOUT_ITEMLOGGERDATA = 137;

  private static final int LAYOUT_LAYOUTADDCOLDCHAIN = 138;

  private static final int LAYOUT_LAYOUTADDFREEZERINFO = 139;

  private static final int LAYOUT_LAYOUTADDSTORAGEINFO = 140;

  private static final int LAYOUT_LAYOUTCUSTOMPOPUPLOGGERPRINT = 141;

  private static final int LAYOUT_LAYOUTLEFTMENU = 142;

  private static final int LAYOUT_LAYOUTNFCFMSHDATA = 143;

  private static final int LAYOUT_LAYOUTSETECOPEAKVALLEY = 144;

  private static final int LAYOUT_LAYOUTSETECOPEAKVALLEYNEW = 145;

  private static final int LAYOUT_LAYOUTSETECOPEAKVALLEYUN = 146;

  private static final int LAYOUT_LAYOUTWAYBILLALARMINFO = 147;

  private static final int LAYOUT_LAYOUTWAYBILLBASEINFO = 148;

  private static final int LAYOUT_LAYOUTWAYBILLDEVICEINFO = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last case of internalGetViewDataBinding2. Its neighbour,
   * 151, lands in the fourth helper.
   */
  private static final int LAYOUT_LOGGERCONFIGALARMDR230 = 150;

  /**
   * (151 - 1) / 50 = 3, so ids 151 to 155 go to internalGetViewDataBinding3, which holds only
   * these five cases.
   */
  private static final int LAYOUT_LOGGERCONFIGALARMDR230FLT = 151;

  private static final int LAYOUT_LOGGERCONFIGBASEDR230 = 152;

  private static final int LAYOUT_NFCFMSHCONTENTCONFIG = 153;

  private static final int LAYOUT_NFCFMSHCONTENTDATA = 154;

  /**
   * 155 is the highest id and also the number of layouts. It matches the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A new layout numbered 156 to 200
   * would still route to helper 3. An id of 201 gives (201 - 1) / 50 = 4, for which getDataBinder
   * has no branch.
   */
  private static final int LAYOUT_NFCFMSHCONTENTGRAPH = 155;

  /**
   * Maps an R.layout resource id (the key) to the private id 1..155 (the value). Its initial
   * capacity of 155 equals the number of puts in the static block below, so it does not grow while
   * being filled. SparseIntArray finds keys by binary search over its sorted keys, and a missing
   * key gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(155);

  static {
    // Filled once in the class's static initializer, before any method of the class can read it.
    // SparseIntArray.put replaces the value for a key that is already present, so each R.layout
    // key must be distinct. Otherwise an earlier layout would quietly take a later layout's
    // private id and be routed to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bill, LAYOUT_ACTIVITYADDBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_mc, LAYOUT_ACTIVITYADDDEVICEMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_inspection, LAYOUT_ACTIVITYADDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_maintain, LAYOUT_ACTIVITYADDMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_account_charge, LAYOUT_ACTIVITYADVANCEACCOUNTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_contractor, LAYOUT_ACTIVITYAPPLYCONTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_add, LAYOUT_ACTIVITYASSETSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_device_manage, LAYOUT_ACTIVITYASSETSDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_list, LAYOUT_ACTIVITYASSETSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_manage, LAYOUT_ACTIVITYASSETSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_select_device, LAYOUT_ACTIVITYASSETSSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_add, LAYOUT_ACTIVITYBACKUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_device_list, LAYOUT_ACTIVITYBACKUPDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_list, LAYOUT_ACTIVITYBACKUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_receiver, LAYOUT_ACTIVITYBACKUPRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_card, LAYOUT_ACTIVITYBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_waybill, LAYOUT_ACTIVITYBINDWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net, LAYOUT_ACTIVITYBLECONFIGNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net_dtu, LAYOUT_ACTIVITYBLECONFIGNETDTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net_dtu_scan, LAYOUT_ACTIVITYBLECONFIGNETDTUSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net_dtu_skip, LAYOUT_ACTIVITYBLECONFIGNETDTUSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net_dtu_wifi_list, LAYOUT_ACTIVITYBLECONFIGNETDTUWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_config_net_mdl, LAYOUT_ACTIVITYBLECONFIGNETMDL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_scan_add_device, LAYOUT_ACTIVITYBLESCANADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_thermostat_alarm_status, LAYOUT_ACTIVITYBLETHERMOSTATALARMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_thermostat_chart, LAYOUT_ACTIVITYBLETHERMOSTATCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_thermostat_data, LAYOUT_ACTIVITYBLETHERMOSTATDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_model_set, LAYOUT_ACTIVITYBUSINESSMODELSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cold_storage_ai_feed_back, LAYOUT_ACTIVITYCOLDSTORAGEAIFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cold_storage_ai_probe_install, LAYOUT_ACTIVITYCOLDSTORAGEAIPROBEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cold_storage_ai_trouble_list, LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cold_storage_ai_trouble_shooting, LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLESHOOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cold_storage_service_new, LAYOUT_ACTIVITYCOLDSTORAGESERVICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_way_bill, LAYOUT_ACTIVITYCREATEWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_config_wifi_new, LAYOUT_ACTIVITYCUSTOMCONFIGWIFINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_address_list, LAYOUT_ACTIVITYDEVICEADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_bill_detail, LAYOUT_ACTIVITYECOBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_bill_report, LAYOUT_ACTIVITYECOBILLREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_contact_us, LAYOUT_ACTIVITYECOCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_select_pay_type, LAYOUT_ACTIVITYECOSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_waste, LAYOUT_ACTIVITYECOWASTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expire_device_list, LAYOUT_ACTIVITYEXPIREDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expire_device_list_old, LAYOUT_ACTIVITYEXPIREDEVICELISTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_top_list, LAYOUT_ACTIVITYINCOMETOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_info, LAYOUT_ACTIVITYINSPECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logger_cloud_trip_detail, LAYOUT_ACTIVITYLOGGERCLOUDTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logger_start_dr230, LAYOUT_ACTIVITYLOGGERSTARTDR230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_f, LAYOUT_ACTIVITYMAINF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_f_old, LAYOUT_ACTIVITYMAINFOLD);
    // activity_main_new_2 gets 51, the first id of the second block. getDataBinder sends it to
    // internalGetViewDataBinding1 because (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new_2, LAYOUT_ACTIVITYMAINNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_old, LAYOUT_ACTIVITYMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_template, LAYOUT_ACTIVITYMODIFYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet_new, LAYOUT_ACTIVITYMYWALLETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_add_device, LAYOUT_ACTIVITYNFCADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_fault_diagnosis, LAYOUT_ACTIVITYNFCFAULTDIAGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_fmsh, LAYOUT_ACTIVITYNFCFMSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_fmsh_config, LAYOUT_ACTIVITYNFCFMSHCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_param_setting, LAYOUT_ACTIVITYNFCPARAMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_quick_set_on_off_temp, LAYOUT_ACTIVITYNFCQUICKSETONOFFTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_template_list, LAYOUT_ACTIVITYNFCTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_tools_function, LAYOUT_ACTIVITYNFCTOOLSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plc_alarm_add, LAYOUT_ACTIVITYPLCALARMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plc_push_setting_add, LAYOUT_ACTIVITYPLCPUSHSETTINGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_device_list, LAYOUT_ACTIVITYPROJECTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_eco, LAYOUT_ACTIVITYRECHARGEECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_service, LAYOUT_ACTIVITYRECHARGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_service_batch, LAYOUT_ACTIVITYRECHARGESERVICEBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_sms, LAYOUT_ACTIVITYRECHARGESMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_device_list, LAYOUT_ACTIVITYREPLACEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_ch, LAYOUT_ACTIVITYSCANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_assets, LAYOUT_ACTIVITYSEARCHASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list, LAYOUT_ACTIVITYSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_identity, LAYOUT_ACTIVITYSELECTIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_organization, LAYOUT_ACTIVITYSELECTORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_unagreement, LAYOUT_ACTIVITYSERVICEUNAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_advance_new, LAYOUT_ACTIVITYSETECOADVANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_advance_step_1, LAYOUT_ACTIVITYSETECOADVANCESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_advance_step_2_customize_new, LAYOUT_ACTIVITYSETECOADVANCESTEP2CUSTOMIZENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_advance_step_2_peak_valley, LAYOUT_ACTIVITYSETECOADVANCESTEP2PEAKVALLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_new_2, LAYOUT_ACTIVITYSETECONEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_eco_peak_valley, LAYOUT_ACTIVITYSETECOPEAKVALLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat_ble, LAYOUT_ACTIVITYTHERMOSTATBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat_ble_check, LAYOUT_ACTIVITYTHERMOSTATBLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat_ble_check_screen, LAYOUT_ACTIVITYTHERMOSTATBLECHECKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_device_add, LAYOUT_ACTIVITYVIDEODEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_platform_add, LAYOUT_ACTIVITYVIDEOPLATFORMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_back_hikvision, LAYOUT_ACTIVITYVIDEOPLAYBACKHIKVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_real_play_hikvision, LAYOUT_ACTIVITYVIDEOREALPLAYHIKVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waybill_batch_edit, LAYOUT_ACTIVITYWAYBILLBATCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waybill_print_new_1, LAYOUT_ACTIVITYWAYBILLPRINTNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_list, LAYOUT_ACTIVITYWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_waybill_print_input, LAYOUT_CONTENTWAYBILLPRINTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_print_item_title, LAYOUT_DATAPRINTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datapage_item_text, LAYOUT_DATAPAGEITEMTEXT);
    // datapage_list_row_layout maps to 100, and (100 - 1) / 50 = 1. It is therefore the last entry
    // served by internalGetViewDataBinding1, while the entry on the next line is served by the
    // third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datapage_list_row_layout, LAYOUT_DATAPAGELISTROWLAYOUT);
    // fragment_assets_device_select maps to 101, which starts the third block: (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets_device_select, LAYOUT_FRAGMENTASSETSDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets_device_selected, LAYOUT_FRAGMENTASSETSDEVICESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets_info, LAYOUT_FRAGMENTASSETSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets_probe_data, LAYOUT_FRAGMENTASSETSPROBEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets_push_setting, LAYOUT_FRAGMENTASSETSPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_setting, LAYOUT_FRAGMENTBACKUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_controller_nearby, LAYOUT_FRAGMENTBLECONTROLLERNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coldstorage_energy, LAYOUT_FRAGMENTCOLDSTORAGEENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coldstorage_info, LAYOUT_FRAGMENTCOLDSTORAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coldstorage_over_view, LAYOUT_FRAGMENTCOLDSTORAGEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coldstorage_statistics_eco, LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coldstorage_statistics_new, LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_push_setting, LAYOUT_FRAGMENTDEVICEPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_push_setting_alarm_classify, LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_push_setting_alarm_plc_mn, LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_push_setting_alarm_plc_new, LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_service, LAYOUT_FRAGMENTDEVICESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_service_item_list, LAYOUT_FRAGMENTDEVICESERVICEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_energy, LAYOUT_FRAGMENTFRIDGEENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_info, LAYOUT_FRAGMENTFRIDGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_statistics, LAYOUT_FRAGMENTFRIDGESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_statistics_new, LAYOUT_FRAGMENTFRIDGESTATISTICSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_statistics_ngd20, LAYOUT_FRAGMENTFRIDGESTATISTICSNGD20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_service, LAYOUT_FRAGMENTHOMESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_dealer, LAYOUT_FRAGMENTINCOMEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industrial_refrigeration_statistics, LAYOUT_FRAGMENTINDUSTRIALREFRIGERATIONSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logger_cloud_new, LAYOUT_FRAGMENTLOGGERCLOUDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logger_config_new_dr230, LAYOUT_FRAGMENTLOGGERCONFIGNEWDR230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_repair_reminder_setting, LAYOUT_FRAGMENTMAINTENANCEREPAIRREMINDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ngd20_energy, LAYOUT_FRAGMENTNGD20ENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plc_push_setting_list, LAYOUT_FRAGMENTPLCPUSHSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_way_bill_alarm_statistics, LAYOUT_FRAGMENTWAYBILLALARMSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_way_bill_overview, LAYOUT_FRAGMENTWAYBILLOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_thermostat_alarm_status, LAYOUT_ITEMBLETHERMOSTATALARMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logger_data, LAYOUT_ITEMLOGGERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_cold_chain, LAYOUT_LAYOUTADDCOLDCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_freezer_info, LAYOUT_LAYOUTADDFREEZERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_storage_info, LAYOUT_LAYOUTADDSTORAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_popup_logger_print, LAYOUT_LAYOUTCUSTOMPOPUPLOGGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_left_menu, LAYOUT_LAYOUTLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nfc_fmsh_data, LAYOUT_LAYOUTNFCFMSHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_eco_peak_valley, LAYOUT_LAYOUTSETECOPEAKVALLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_eco_peak_valley_new, LAYOUT_LAYOUTSETECOPEAKVALLEYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_eco_peak_valley_un, LAYOUT_LAYOUTSETECOPEAKVALLEYUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waybill_alarm_info, LAYOUT_LAYOUTWAYBILLALARMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waybill_base_info, LAYOUT_LAYOUTWAYBILLBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waybill_device_info, LAYOUT_LAYOUTWAYBILLDEVICEINFO);
    // logger_config_alarm_dr230 maps to 150 and stays in the third block.
    // logger_config_alarm_dr230_flt on the next line maps to 151 and goes to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_config_alarm_dr230, LAYOUT_LOGGERCONFIGALARMDR230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_config_alarm_dr230_flt, LAYOUT_LOGGERCONFIGALARMDR230FLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_config_base_dr230, LAYOUT_LOGGERCONFIGBASEDR230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_fmsh_content_config, LAYOUT_NFCFMSHCONTENTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_fmsh_content_data, LAYOUT_NFCFMSHCONTENTDATA);
    // Last of the 155 entries. A layout missing from this table makes getDataBinder return null
    // for it without reading the view's tag, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_fmsh_content_graph, LAYOUT_NFCFMSHCONTENTGRAPH);
  }

  /**
   * Returns the other mappers the data binding runtime should consult besides this one. Here there
   * is a single one: the base adapters mapper from the androidx data binding library. A new list
   * is built on every call, so a caller that modifies it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's own name, which
    // the imports could not tell apart.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to a private
   * id, returns null if the layout is not one of this mapper's, rejects an untagged root view, and
   * then dispatches to the helper for the id's block. Example: R.layout.activity_main_old maps to
   * 52, and (52 - 1) / 50 = 1. internalGetViewDataBinding1 then checks the tag against
   * "layout/activity_main_old_0" and creates ActivityMainOldBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, and no private id uses 0. So 0 means
    // the layout belongs to another mapper or has no binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the method skips the tag read and falls through to return null. A view
    // from an unlisted layout therefore never causes an exception here, whatever its tag.
    if(localizedLayoutId > 0) {
      // The helpers compare this tag with strings of the form "layout/<name>_0". It is read once
      // here and passed down, so no helper calls getTag again.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with an unchecked RuntimeException, not with a null
      // result. A root view that never had its tag, or lost it, fails at once instead of silently
      // getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 150 gives 149 / 50 = 2, and id 155 gives 154 / 50 = 3. Integer division truncates, so each
      // of the first three helpers covers 50 consecutive ids and the fourth covers the remaining
      // five.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100, from activity_main_new_2 through datapage_list_row_layout.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150, from fragment_assets_device_select through logger_config_alarm_dr230.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 155, the last five layouts. There is no branch for methodIndex 4 or above,
      // which only ids over 200 could produce.
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when methodIndex matches
    // none of the four branches. Callers then get no binding rather than an exception.
    return null;
  }

  /**
   * Handles private ids 1 to 50. Each case accepts the view only if its tag equals the exact
   * string for that layout, then builds the binding from the given component and root view. Any
   * other tag raises an IllegalArgumentException naming the layout and the tag received. Splitting
   * the dispatch over four methods keeps each switch to at most 50 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the private constants. Every case either returns a new binding or
    // throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Id 1, the first case of the block. Every case in the four helpers follows this pattern. To
      // add a layout, copy a case, give it its own constant and tag string, and place it in the
      // helper whose block contains its id.
      case  LAYOUT_ACTIVITYADDBILL: {
        // The literal is the receiver of equals. A tag of any type, including a non-String object,
        // therefore just compares unequal and reaches the exception below, rather than causing a
        // ClassCastException.
        if ("layout/activity_add_bill_0".equals(tag)) {
          return new ActivityAddBillBindingImpl(component, view);
        }
        // A tagged view whose tag names another layout ends here. The message appends the received
        // tag by string concatenation. For example, the tag "layout/activity_add_device_0" sent
        // with the activity_add_bill id yields a message ending in "Received:
        // layout/activity_add_device_0".
        throw new IllegalArgumentException("The tag for activity_add_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICEMC: {
        if ("layout/activity_add_device_mc_0".equals(tag)) {
          return new ActivityAddDeviceMcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device_mc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINSPECTION: {
        if ("layout/activity_add_inspection_0".equals(tag)) {
          return new ActivityAddInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMAINTAIN: {
        if ("layout/activity_add_maintain_0".equals(tag)) {
          return new ActivityAddMaintainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_maintain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVANCEACCOUNTCHARGE: {
        if ("layout/activity_advance_account_charge_0".equals(tag)) {
          return new ActivityAdvanceAccountChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance_account_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYCONTRACTOR: {
        if ("layout/activity_apply_contractor_0".equals(tag)) {
          return new ActivityApplyContractorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_contractor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSADD: {
        if ("layout/activity_assets_add_0".equals(tag)) {
          return new ActivityAssetsAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSDEVICEMANAGE: {
        if ("layout/activity_assets_device_manage_0".equals(tag)) {
          return new ActivityAssetsDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSLIST: {
        if ("layout/activity_assets_list_0".equals(tag)) {
          return new ActivityAssetsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSMANAGE: {
        if ("layout/activity_assets_manage_0".equals(tag)) {
          return new ActivityAssetsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSETSSELECTDEVICE: {
        if ("layout/activity_assets_select_device_0".equals(tag)) {
          return new ActivityAssetsSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assets_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPADD: {
        if ("layout/activity_backup_add_0".equals(tag)) {
          return new ActivityBackupAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPDEVICELIST: {
        if ("layout/activity_backup_device_list_0".equals(tag)) {
          return new ActivityBackupDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPLIST: {
        if ("layout/activity_backup_list_0".equals(tag)) {
          return new ActivityBackupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPRECEIVER: {
        if ("layout/activity_backup_receiver_0".equals(tag)) {
          return new ActivityBackupReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCARD: {
        if ("layout/activity_bind_card_0".equals(tag)) {
          return new ActivityBindCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDWAYBILL: {
        if ("layout/activity_bind_waybill_0".equals(tag)) {
          return new ActivityBindWaybillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_waybill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNET: {
        // activity_ble_config_net shares a prefix with the _dtu, _dtu_scan, _dtu_skip,
        // _dtu_wifi_list and _mdl layouts below. equals compares the whole string, so
        // "layout/activity_ble_config_net_dtu_0" does not satisfy this case and throws if it
        // arrives with this id.
        if ("layout/activity_ble_config_net_0".equals(tag)) {
          return new ActivityBleConfigNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNETDTU: {
        if ("layout/activity_ble_config_net_dtu_0".equals(tag)) {
          return new ActivityBleConfigNetDtuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net_dtu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNETDTUSCAN: {
        if ("layout/activity_ble_config_net_dtu_scan_0".equals(tag)) {
          return new ActivityBleConfigNetDtuScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net_dtu_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNETDTUSKIP: {
        if ("layout/activity_ble_config_net_dtu_skip_0".equals(tag)) {
          return new ActivityBleConfigNetDtuSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net_dtu_skip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNETDTUWIFILIST: {
        if ("layout/activity_ble_config_net_dtu_wifi_list_0".equals(tag)) {
          return new ActivityBleConfigNetDtuWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net_dtu_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLECONFIGNETMDL: {
        if ("layout/activity_ble_config_net_mdl_0".equals(tag)) {
          return new ActivityBleConfigNetMdlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_config_net_mdl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLESCANADDDEVICE: {
        if ("layout/activity_ble_scan_add_device_0".equals(tag)) {
          return new ActivityBleScanAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_scan_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLETHERMOSTATALARMSTATUS: {
        // Id 26. The root view of each binding is handed straight to the constructor together with
        // the caller's component. Whatever DataBindingComponent the caller passed, including null,
        // reaches the binding unchanged.
        if ("layout/activity_ble_thermostat_alarm_status_0".equals(tag)) {
          return new ActivityBleThermostatAlarmStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_thermostat_alarm_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLETHERMOSTATCHART: {
        if ("layout/activity_ble_thermostat_chart_0".equals(tag)) {
          return new ActivityBleThermostatChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_thermostat_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLETHERMOSTATDATA: {
        if ("layout/activity_ble_thermostat_data_0".equals(tag)) {
          return new ActivityBleThermostatDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_thermostat_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINESSMODELSET: {
        if ("layout/activity_business_model_set_0".equals(tag)) {
          return new ActivityBusinessModelSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_model_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLDSTORAGEAIFEEDBACK: {
        if ("layout/activity_cold_storage_ai_feed_back_0".equals(tag)) {
          return new ActivityColdStorageAiFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cold_storage_ai_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLDSTORAGEAIPROBEINSTALL: {
        if ("layout/activity_cold_storage_ai_probe_install_0".equals(tag)) {
          return new ActivityColdStorageAiProbeInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cold_storage_ai_probe_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLELIST: {
        if ("layout/activity_cold_storage_ai_trouble_list_0".equals(tag)) {
          return new ActivityColdStorageAiTroubleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cold_storage_ai_trouble_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLDSTORAGEAITROUBLESHOOTING: {
        if ("layout/activity_cold_storage_ai_trouble_shooting_0".equals(tag)) {
          return new ActivityColdStorageAiTroubleShootingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cold_storage_ai_trouble_shooting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLDSTORAGESERVICENEW: {
        if ("layout/activity_cold_storage_service_new_0".equals(tag)) {
          return new ActivityColdStorageServiceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cold_storage_service_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEWAYBILL: {
        if ("layout/activity_create_way_bill_0".equals(tag)) {
          return new ActivityCreateWayBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_way_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCONFIGWIFINEW: {
        if ("layout/activity_custom_config_wifi_new_0".equals(tag)) {
          return new ActivityCustomConfigWifiNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_config_wifi_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEADDRESSLIST: {
        if ("layout/activity_device_address_list_0".equals(tag)) {
          return new ActivityDeviceAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECOBILLDETAIL: {
        if ("layout/activity_eco_bill_detail_0".equals(tag)) {
          return new ActivityEcoBillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_bill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECOBILLREPORT: {
        if ("layout/activity_eco_bill_report_0".equals(tag)) {
          return new ActivityEcoBillReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_bill_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECOCONTACTUS: {
        if ("layout/activity_eco_contact_us_0".equals(tag)) {
          return new ActivityEcoContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECOSELECTPAYTYPE: {
        if ("layout/activity_eco_select_pay_type_0".equals(tag)) {
          return new ActivityEcoSelectPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_select_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECOWASTE: {
        if ("layout/activity_eco_waste_0".equals(tag)) {
          return new ActivityEcoWasteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eco_waste is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPIREDEVICELIST: {
        if ("layout/activity_expire_device_list_0".equals(tag)) {
          return new ActivityExpireDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expire_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPIREDEVICELISTOLD: {
        if ("layout/activity_expire_device_list_old_0".equals(tag)) {
          return new ActivityExpireDeviceListOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expire_device_list_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMETOPLIST: {
        if ("layout/activity_income_top_list_0".equals(tag)) {
          return new ActivityIncomeTopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_top_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONINFO: {
        if ("layout/activity_inspection_info_0".equals(tag)) {
          return new ActivityInspectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGGERCLOUDTRIPDETAIL: {
        if ("layout/activity_logger_cloud_trip_detail_0".equals(tag)) {
          return new ActivityLoggerCloudTripDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logger_cloud_trip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGGERSTARTDR230: {
        if ("layout/activity_logger_start_dr230_0".equals(tag)) {
          return new ActivityLoggerStartDr230BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logger_start_dr230 is invalid. Received: " + tag);
      }
      // Id 49. activity_main_f and activity_main_f_old differ only by a suffix, and each case
      // accepts only its own full tag.
      case  LAYOUT_ACTIVITYMAINF: {
        if ("layout/activity_main_f_0".equals(tag)) {
          return new ActivityMainFBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_f is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper. The next id, 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYMAINFOLD: {
        if ("layout/activity_main_f_old_0".equals(tag)) {
          return new ActivityMainFOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_f_old is invalid. Received: " + tag);
      }
    }
    // Reached only if an id outside 1..50 were passed in. getDataBinder never does that, because
    // it calls this helper only when id > 0 and (id - 1) / 50 == 0.
    return null;
  }

  /**
   * Handles private ids 51 to 100, with the same tag check and the same exception as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51. The tag "layout/activity_main_new_2_0" is the layout name activity_main_new_2
      // followed by "_0". The name's own trailing "_2" and the "_0" suffix are separate, so both
      // must appear when the string is written by hand.
      case  LAYOUT_ACTIVITYMAINNEW2: {
        if ("layout/activity_main_new_2_0".equals(tag)) {
          return new ActivityMainNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINOLD: {
        if ("layout/activity_main_old_0".equals(tag)) {
          return new ActivityMainOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYTEMPLATE: {
        if ("layout/activity_modify_template_0".equals(tag)) {
          return new ActivityModifyTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETNEW: {
        if ("layout/activity_my_wallet_new_0".equals(tag)) {
          return new ActivityMyWalletNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCADDDEVICE: {
        if ("layout/activity_nfc_add_device_0".equals(tag)) {
          return new ActivityNfcAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCFAULTDIAGNOSIS: {
        if ("layout/activity_nfc_fault_diagnosis_0".equals(tag)) {
          return new ActivityNfcFaultDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_fault_diagnosis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCFMSH: {
        // The exact match keeps "layout/activity_nfc_fmsh_config_0" out of this case, even though
        // that layout's name begins with activity_nfc_fmsh. That tag is accepted only by the next
        // case, id 58.
        if ("layout/activity_nfc_fmsh_0".equals(tag)) {
          return new ActivityNfcFmshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_fmsh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCFMSHCONFIG: {
        if ("layout/activity_nfc_fmsh_config_0".equals(tag)) {
          return new ActivityNfcFmshConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_fmsh_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCPARAMSETTING: {
        if ("layout/activity_nfc_param_setting_0".equals(tag)) {
          return new ActivityNfcParamSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_param_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCQUICKSETONOFFTEMP: {
        if ("layout/activity_nfc_quick_set_on_off_temp_0".equals(tag)) {
          return new ActivityNfcQuickSetOnOffTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_quick_set_on_off_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCTEMPLATELIST: {
        if ("layout/activity_nfc_template_list_0".equals(tag)) {
          return new ActivityNfcTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_template_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNFCTOOLSFUNCTION: {
        if ("layout/activity_nfc_tools_function_0".equals(tag)) {
          return new ActivityNfcToolsFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc_tools_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new ActivityNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLCALARMADD: {
        if ("layout/activity_plc_alarm_add_0".equals(tag)) {
          return new ActivityPlcAlarmAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plc_alarm_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLCPUSHSETTINGADD: {
        if ("layout/activity_plc_push_setting_add_0".equals(tag)) {
          return new ActivityPlcPushSettingAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plc_push_setting_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTDEVICELIST: {
        if ("layout/activity_project_device_list_0".equals(tag)) {
          return new ActivityProjectDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEECO: {
        if ("layout/activity_recharge_eco_0".equals(tag)) {
          return new ActivityRechargeEcoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_eco is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESERVICE: {
        if ("layout/activity_recharge_service_0".equals(tag)) {
          return new ActivityRechargeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESERVICEBATCH: {
        // activity_recharge_service (id 68) and activity_recharge_service_batch (id 69) have
        // distinct tags and binding classes. A view inflated from one and bound with the other's
        // id is rejected by the tag check.
        if ("layout/activity_recharge_service_batch_0".equals(tag)) {
          return new ActivityRechargeServiceBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_service_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESMS: {
        if ("layout/activity_recharge_sms_0".equals(tag)) {
          return new ActivityRechargeSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLACEDEVICELIST: {
        if ("layout/activity_replace_device_list_0".equals(tag)) {
          return new ActivityReplaceDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCH: {
        if ("layout/activity_scan_ch_0".equals(tag)) {
          return new ActivityScanChBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_ch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        // activity_search, activity_search_assets and activity_search_list have ids 73, 74 and 75.
        // The exact tag match sends each to its own binding class.
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHASSETS: {
        if ("layout/activity_search_assets_0".equals(tag)) {
          return new ActivitySearchAssetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_assets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLIST: {
        if ("layout/activity_search_list_0".equals(tag)) {
          return new ActivitySearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTIDENTITY: {
        if ("layout/activity_select_identity_0".equals(tag)) {
          return new ActivitySelectIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTORGANIZATION: {
        if ("layout/activity_select_organization_0".equals(tag)) {
          return new ActivitySelectOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEUNAGREEMENT: {
        if ("layout/activity_service_unagreement_0".equals(tag)) {
          return new ActivityServiceUnagreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_unagreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECOADVANCENEW: {
        if ("layout/activity_set_eco_advance_new_0".equals(tag)) {
          return new ActivitySetEcoAdvanceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_advance_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECOADVANCESTEP1: {
        // The tag for activity_set_eco_advance_step_1 is
        // "layout/activity_set_eco_advance_step_1_0": the layout name followed by "_0". The same
        // rule gives the two step_2 tags below.
        if ("layout/activity_set_eco_advance_step_1_0".equals(tag)) {
          return new ActivitySetEcoAdvanceStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_advance_step_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECOADVANCESTEP2CUSTOMIZENEW: {
        if ("layout/activity_set_eco_advance_step_2_customize_new_0".equals(tag)) {
          return new ActivitySetEcoAdvanceStep2CustomizeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_advance_step_2_customize_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECOADVANCESTEP2PEAKVALLEY: {
        if ("layout/activity_set_eco_advance_step_2_peak_valley_0".equals(tag)) {
          return new ActivitySetEcoAdvanceStep2PeakValleyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_advance_step_2_peak_valley is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECONEW2: {
        if ("layout/activity_set_eco_new_2_0".equals(tag)) {
          return new ActivitySetEcoNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_new_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETECOPEAKVALLEY: {
        if ("layout/activity_set_eco_peak_valley_0".equals(tag)) {
          return new ActivitySetEcoPeakValleyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_eco_peak_valley is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOSTATBLE: {
        if ("layout/activity_thermostat_ble_0".equals(tag)) {
          return new ActivityThermostatBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermostat_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOSTATBLECHECK: {
        if ("layout/activity_thermostat_ble_check_0".equals(tag)) {
          return new ActivityThermostatBleCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermostat_ble_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOSTATBLECHECKSCREEN: {
        if ("layout/activity_thermostat_ble_check_screen_0".equals(tag)) {
          return new ActivityThermostatBleCheckScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermostat_ble_check_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODEVICEADD: {
        if ("layout/activity_video_device_add_0".equals(tag)) {
          return new ActivityVideoDeviceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_device_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLIST: {
        if ("layout/activity_video_list_0".equals(tag)) {
          return new ActivityVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLATFORMADD: {
        if ("layout/activity_video_platform_add_0".equals(tag)) {
          return new ActivityVideoPlatformAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_platform_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYBACKHIKVISION: {
        if ("layout/activity_video_play_back_hikvision_0".equals(tag)) {
          return new ActivityVideoPlayBackHikvisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play_back_hikvision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOREALPLAYHIKVISION: {
        if ("layout/activity_video_real_play_hikvision_0".equals(tag)) {
          return new ActivityVideoRealPlayHikvisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_real_play_hikvision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAW: {
        if ("layout/activity_wallet_withdraw_0".equals(tag)) {
          return new ActivityWalletWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAYBILLBATCHEDIT: {
        if ("layout/activity_waybill_batch_edit_0".equals(tag)) {
          return new ActivityWaybillBatchEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waybill_batch_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAYBILLPRINTNEW1: {
        if ("layout/activity_waybill_print_new_1_0".equals(tag)) {
          return new ActivityWaybillPrintNew1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waybill_print_new_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFILIST: {
        if ("layout/activity_wifi_list_0".equals(tag)) {
          return new ActivityWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_list is invalid. Received: " + tag);
      }
      // Id 97, the first layout in this helper whose name does not start with activity_. Routing
      // depends only on the numeric id, so the name's prefix plays no part.
      case  LAYOUT_CONTENTWAYBILLPRINTINPUT: {
        if ("layout/content_waybill_print_input_0".equals(tag)) {
          return new ContentWaybillPrintInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_waybill_print_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAPRINTITEMTITLE: {
        if ("layout/data_print_item_title_0".equals(tag)) {
          return new DataPrintItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_print_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAPAGEITEMTEXT: {
        if ("layout/datapage_item_text_0".equals(tag)) {
          return new DatapageItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for datapage_item_text is invalid. Received: " + tag);
      }
      // Id 100, the last case of this helper: (100 - 1) / 50 = 1.
      case  LAYOUT_DATAPAGELISTROWLAYOUT: {
        if ("layout/datapage_list_row_layout_0".equals(tag)) {
          return new DatapageListRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for datapage_list_row_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..100, which the routing in getDataBinder never sends here.
    return null;
  }

  /**
   * Handles private ids 101 to 150 (fragments, list items and layouts whose names start with
   * layout_), with the same check-then-construct pattern.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101 - 1) / 50 = 2 routes it here.
      case  LAYOUT_FRAGMENTASSETSDEVICESELECT: {
        if ("layout/fragment_assets_device_select_0".equals(tag)) {
          return new FragmentAssetsDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets_device_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETSDEVICESELECTED: {
        // fragment_assets_device_select and fragment_assets_device_selected differ by two letters
        // at the end. equals keeps each tag to its own case, so neither layout can be bound as the
        // other.
        if ("layout/fragment_assets_device_selected_0".equals(tag)) {
          return new FragmentAssetsDeviceSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets_device_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETSINFO: {
        if ("layout/fragment_assets_info_0".equals(tag)) {
          return new FragmentAssetsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETSPROBEDATA: {
        if ("layout/fragment_assets_probe_data_0".equals(tag)) {
          return new FragmentAssetsProbeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets_probe_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSETSPUSHSETTING: {
        if ("layout/fragment_assets_push_setting_0".equals(tag)) {
          return new FragmentAssetsPushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assets_push_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKUPSETTING: {
        if ("layout/fragment_backup_setting_0".equals(tag)) {
          return new FragmentBackupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backup_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLECONTROLLERNEARBY: {
        if ("layout/fragment_ble_controller_nearby_0".equals(tag)) {
          return new FragmentBleControllerNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_controller_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDSTORAGEENERGY: {
        if ("layout/fragment_coldstorage_energy_0".equals(tag)) {
          return new FragmentColdstorageEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coldstorage_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDSTORAGEINFO: {
        if ("layout/fragment_coldstorage_info_0".equals(tag)) {
          return new FragmentColdstorageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coldstorage_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDSTORAGEOVERVIEW: {
        if ("layout/fragment_coldstorage_over_view_0".equals(tag)) {
          return new FragmentColdstorageOverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coldstorage_over_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSECO: {
        if ("layout/fragment_coldstorage_statistics_eco_0".equals(tag)) {
          return new FragmentColdstorageStatisticsEcoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coldstorage_statistics_eco is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDSTORAGESTATISTICSNEW: {
        if ("layout/fragment_coldstorage_statistics_new_0".equals(tag)) {
          return new FragmentColdstorageStatisticsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coldstorage_statistics_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEPUSHSETTING: {
        if ("layout/fragment_device_push_setting_0".equals(tag)) {
          return new FragmentDevicePushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_push_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMCLASSIFY: {
        if ("layout/fragment_device_push_setting_alarm_classify_0".equals(tag)) {
          return new FragmentDevicePushSettingAlarmClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_push_setting_alarm_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCMN: {
        if ("layout/fragment_device_push_setting_alarm_plc_mn_0".equals(tag)) {
          return new FragmentDevicePushSettingAlarmPlcMnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_push_setting_alarm_plc_mn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEPUSHSETTINGALARMPLCNEW: {
        if ("layout/fragment_device_push_setting_alarm_plc_new_0".equals(tag)) {
          return new FragmentDevicePushSettingAlarmPlcNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_push_setting_alarm_plc_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESERVICE: {
        if ("layout/fragment_device_service_0".equals(tag)) {
          return new FragmentDeviceServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESERVICEITEMLIST: {
        if ("layout/fragment_device_service_item_list_0".equals(tag)) {
          return new FragmentDeviceServiceItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_service_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIDGEENERGY: {
        if ("layout/fragment_fridge_energy_0".equals(tag)) {
          return new FragmentFridgeEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fridge_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIDGEINFO: {
        if ("layout/fragment_fridge_info_0".equals(tag)) {
          return new FragmentFridgeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fridge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIDGESTATISTICS: {
        if ("layout/fragment_fridge_statistics_0".equals(tag)) {
          return new FragmentFridgeStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fridge_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIDGESTATISTICSNEW: {
        if ("layout/fragment_fridge_statistics_new_0".equals(tag)) {
          return new FragmentFridgeStatisticsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fridge_statistics_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIDGESTATISTICSNGD20: {
        // The three fridge statistics layouts (plain, _new and _ngd20) each have their own id, tag
        // and binding class. A view inflated from one cannot be bound with another's id, because
        // the tag comparison throws.
        if ("layout/fragment_fridge_statistics_ngd20_0".equals(tag)) {
          return new FragmentFridgeStatisticsNgd20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fridge_statistics_ngd20 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESERVICE: {
        if ("layout/fragment_home_service_0".equals(tag)) {
          return new FragmentHomeServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOMEDEALER: {
        if ("layout/fragment_income_dealer_0".equals(tag)) {
          return new FragmentIncomeDealerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDUSTRIALREFRIGERATIONSTATISTICS: {
        if ("layout/fragment_industrial_refrigeration_statistics_0".equals(tag)) {
          return new FragmentIndustrialRefrigerationStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_industrial_refrigeration_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGGERCLOUDNEW: {
        if ("layout/fragment_logger_cloud_new_0".equals(tag)) {
          return new FragmentLoggerCloudNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logger_cloud_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGGERCONFIGNEWDR230: {
        if ("layout/fragment_logger_config_new_dr230_0".equals(tag)) {
          return new FragmentLoggerConfigNewDr230BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logger_config_new_dr230 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEREPAIRREMINDERSETTING: {
        if ("layout/fragment_maintenance_repair_reminder_setting_0".equals(tag)) {
          return new FragmentMaintenanceRepairReminderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_repair_reminder_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYWALLET: {
        if ("layout/fragment_my_wallet_0".equals(tag)) {
          return new FragmentMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNGD20ENERGY: {
        if ("layout/fragment_ngd20_energy_0".equals(tag)) {
          return new FragmentNgd20EnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ngd20_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLCPUSHSETTINGLIST: {
        if ("layout/fragment_plc_push_setting_list_0".equals(tag)) {
          return new FragmentPlcPushSettingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plc_push_setting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAYBILLALARMSTATISTICS: {
        if ("layout/fragment_way_bill_alarm_statistics_0".equals(tag)) {
          return new FragmentWayBillAlarmStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_way_bill_alarm_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAYBILLOVERVIEW: {
        if ("layout/fragment_way_bill_overview_0".equals(tag)) {
          return new FragmentWayBillOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_way_bill_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLETHERMOSTATALARMSTATUS: {
        // Id 136, a list item layout. Item layouts take the same single-root path as activities
        // and fragments, so getDataBinder is called once per inflated item.
        if ("layout/item_ble_thermostat_alarm_status_0".equals(tag)) {
          return new ItemBleThermostatAlarmStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_thermostat_alarm_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGGERDATA: {
        if ("layout/item_logger_data_0".equals(tag)) {
          return new ItemLoggerDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logger_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDCOLDCHAIN: {
        if ("layout/layout_add_cold_chain_0".equals(tag)) {
          return new LayoutAddColdChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_cold_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDFREEZERINFO: {
        if ("layout/layout_add_freezer_info_0".equals(tag)) {
          return new LayoutAddFreezerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_freezer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDSTORAGEINFO: {
        if ("layout/layout_add_storage_info_0".equals(tag)) {
          return new LayoutAddStorageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_storage_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMPOPUPLOGGERPRINT: {
        if ("layout/layout_custom_popup_logger_print_0".equals(tag)) {
          return new LayoutCustomPopupLoggerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_popup_logger_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEFTMENU: {
        if ("layout/layout_left_menu_0".equals(tag)) {
          return new LayoutLeftMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_left_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNFCFMSHDATA: {
        if ("layout/layout_nfc_fmsh_data_0".equals(tag)) {
          return new LayoutNfcFmshDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nfc_fmsh_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETECOPEAKVALLEY: {
        if ("layout/layout_set_eco_peak_valley_0".equals(tag)) {
          return new LayoutSetEcoPeakValleyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_eco_peak_valley is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETECOPEAKVALLEYNEW: {
        if ("layout/layout_set_eco_peak_valley_new_0".equals(tag)) {
          return new LayoutSetEcoPeakValleyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_eco_peak_valley_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETECOPEAKVALLEYUN: {
        // layout_set_eco_peak_valley_un (id 146) is a separate layout from the plain variant (144)
        // and the _new variant (145) above, and each is checked against its own tag.
        if ("layout/layout_set_eco_peak_valley_un_0".equals(tag)) {
          return new LayoutSetEcoPeakValleyUnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_eco_peak_valley_un is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAYBILLALARMINFO: {
        if ("layout/layout_waybill_alarm_info_0".equals(tag)) {
          return new LayoutWaybillAlarmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waybill_alarm_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAYBILLBASEINFO: {
        if ("layout/layout_waybill_base_info_0".equals(tag)) {
          return new LayoutWaybillBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waybill_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWAYBILLDEVICEINFO: {
        if ("layout/layout_waybill_device_info_0".equals(tag)) {
          return new LayoutWaybillDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_waybill_device_info is invalid. Received: " + tag);
      }
      // Id 150, the last case here. Its _flt variant, id 151, is in internalGetViewDataBinding3.
      case  LAYOUT_LOGGERCONFIGALARMDR230: {
        if ("layout/logger_config_alarm_dr230_0".equals(tag)) {
          return new LoggerConfigAlarmDr230BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logger_config_alarm_dr230 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101..150.
    return null;
  }

  /**
   * Handles the last five private ids, 151 to 155. Its switch is the only one with fewer than 50
   * cases, and any new layouts with ids up to 200 belong here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 151: (151 - 1) / 50 = 3.
      case  LAYOUT_LOGGERCONFIGALARMDR230FLT: {
        if ("layout/logger_config_alarm_dr230_flt_0".equals(tag)) {
          return new LoggerConfigAlarmDr230FltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logger_config_alarm_dr230_flt is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGGERCONFIGBASEDR230: {
        if ("layout/logger_config_base_dr230_0".equals(tag)) {
          return new LoggerConfigBaseDr230BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logger_config_base_dr230 is invalid. Received: " + tag);
      }
      case  LAYOUT_NFCFMSHCONTENTCONFIG: {
        if ("layout/nfc_fmsh_content_config_0".equals(tag)) {
          return new NfcFmshContentConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nfc_fmsh_content_config is invalid. Received: " + tag);
      }
      case  LAYOUT_NFCFMSHCONTENTDATA: {
        if ("layout/nfc_fmsh_content_data_0".equals(tag)) {
          return new NfcFmshContentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nfc_fmsh_content_data is invalid. Received: " + tag);
      }
      // Id 155, the highest private id, and the last case of the last helper.
      case  LAYOUT_NFCFMSHCONTENTGRAPH: {
        if ("layout/nfc_fmsh_content_graph_0".equals(tag)) {
          return new NfcFmshContentGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nfc_fmsh_content_graph is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151..155.
    return null;
  }

  /**
   * Overload for a binding whose layout spans several root views. It returns null in every case: a
   * null or empty array returns at once, and for a layout of this mapper it only checks that the
   * first view has a tag, throwing if not. None of this mapper's layouts get a binding from this
   * overload; they are served by the single-view getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or zero-length array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // An untagged first view still throws, matching the single-view overload's rule, even though
      // a tagged view would get null as well.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null both for unknown layouts and for known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Turns a root view's tag string into its R.layout id, the reverse of the tables used by
   * getDataBinder. For example, "layout/activity_search_0" returns R.layout.activity_search. An
   * unknown string, or a tag belonging to another mapper's layout, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. That is the same value an unknown tag gets, so
    // callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not in sKeys. The result is kept as a boxed
    // Integer until it is checked, so null is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 signals "no layout"; otherwise the Integer is unboxed to the R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup. Only id 0 is known and gives
   * "_all". Any other id returns null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is the first use of InnerBrLookup, which triggers its static initializer
    // if it has not run yet.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed through unchanged, null included, so callers must handle an id with no
    // name.
    return tmpVal;
  }

  /**
   * Holds the table behind convertBrIdToString. Because it is a separate nested class, its static
   * block runs only when sKeys is first read, not when DataBinderMapperImpl itself loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry. The field is package-private, so the enclosing class
     * reads it directly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is mapped to the name "_all", the only name this mapper can return.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps the class from being instantiated; it only carries the static
     * table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. As a nested class it is initialized on the
   * first use of sKeys, so the 155 string entries are built only if getLayoutId is called.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 155 gives a 256-slot table with a resize threshold of 0.75 * 256 =
     * 192, so the 155 entries below fit without rehashing. Keys are full tag strings; values are
     * R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(155);

    static {
      // Each key is "layout/" + layout name + "_0", the same string the matching helper case
      // accepts. So getLayoutId(tag) followed by getDataBinder with that id reaches a case whose
      // tag check passes. HashMap.put replaces the value for a repeated key, so each tag must
      // appear only once.
      sKeys.put("layout/activity_add_bill_0", R.layout.activity_add_bill);
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_add_device_mc_0", R.layout.activity_add_device_mc);
      sKeys.put("layout/activity_add_inspection_0", R.layout.activity_add_inspection);
      sKeys.put("layout/activity_add_maintain_0", R.layout.activity_add_maintain);
      sKeys.put("layout/activity_advance_account_charge_0", R.layout.activity_advance_account_charge);
      sKeys.put("layout/activity_apply_contractor_0", R.layout.activity_apply_contractor);
      sKeys.put("layout/activity_assets_add_0", R.layout.activity_assets_add);
      sKeys.put("layout/activity_assets_device_manage_0", R.layout.activity_assets_device_manage);
      sKeys.put("layout/activity_assets_list_0", R.layout.activity_assets_list);
      sKeys.put("layout/activity_assets_manage_0", R.layout.activity_assets_manage);
      sKeys.put("layout/activity_assets_select_device_0", R.layout.activity_assets_select_device);
      sKeys.put("layout/activity_backup_add_0", R.layout.activity_backup_add);
      sKeys.put("layout/activity_backup_device_list_0", R.layout.activity_backup_device_list);
      sKeys.put("layout/activity_backup_list_0", R.layout.activity_backup_list);
      sKeys.put("layout/activity_backup_receiver_0", R.layout.activity_backup_receiver);
      sKeys.put("layout/activity_bind_card_0", R.layout.activity_bind_card);
      sKeys.put("layout/activity_bind_waybill_0", R.layout.activity_bind_waybill);
      sKeys.put("layout/activity_ble_config_net_0", R.layout.activity_ble_config_net);
      sKeys.put("layout/activity_ble_config_net_dtu_0", R.layout.activity_ble_config_net_dtu);
      sKeys.put("layout/activity_ble_config_net_dtu_scan_0", R.layout.activity_ble_config_net_dtu_scan);
      sKeys.put("layout/activity_ble_config_net_dtu_skip_0", R.layout.activity_ble_config_net_dtu_skip);
      sKeys.put("layout/activity_ble_config_net_dtu_wifi_list_0", R.layout.activity_ble_config_net_dtu_wifi_list);
      sKeys.put("layout/activity_ble_config_net_mdl_0", R.layout.activity_ble_config_net_mdl);
      sKeys.put("layout/activity_ble_scan_add_device_0", R.layout.activity_ble_scan_add_device);
      sKeys.put("layout/activity_ble_thermostat_alarm_status_0", R.layout.activity_ble_thermostat_alarm_status);
      sKeys.put("layout/activity_ble_thermostat_chart_0", R.layout.activity_ble_thermostat_chart);
      sKeys.put("layout/activity_ble_thermostat_data_0", R.layout.activity_ble_thermostat_data);
      sKeys.put("layout/activity_business_model_set_0", R.layout.activity_business_model_set);
      sKeys.put("layout/activity_cold_storage_ai_feed_back_0", R.layout.activity_cold_storage_ai_feed_back);
      sKeys.put("layout/activity_cold_storage_ai_probe_install_0", R.layout.activity_cold_storage_ai_probe_install);
      sKeys.put("layout/activity_cold_storage_ai_trouble_list_0", R.layout.activity_cold_storage_ai_trouble_list);
      sKeys.put("layout/activity_cold_storage_ai_trouble_shooting_0", R.layout.activity_cold_storage_ai_trouble_shooting);
      sKeys.put("layout/activity_cold_storage_service_new_0", R.layout.activity_cold_storage_service_new);
      sKeys.put("layout/activity_create_way_bill_0", R.layout.activity_create_way_bill);
      sKeys.put("layout/activity_custom_config_wifi_new_0", R.layout.activity_custom_config_wifi_new);
      sKeys.put("layout/activity_device_address_list_0", R.layout.activity_device_address_list);
      sKeys.put("layout/activity_eco_bill_detail_0", R.layout.activity_eco_bill_detail);
      sKeys.put("layout/activity_eco_bill_report_0", R.layout.activity_eco_bill_report);
      sKeys.put("layout/activity_eco_contact_us_0", R.layout.activity_eco_contact_us);
      sKeys.put("layout/activity_eco_select_pay_type_0", R.layout.activity_eco_select_pay_type);
      sKeys.put("layout/activity_eco_waste_0", R.layout.activity_eco_waste);
      sKeys.put("layout/activity_expire_device_list_0", R.layout.activity_expire_device_list);
      sKeys.put("layout/activity_expire_device_list_old_0", R.layout.activity_expire_device_list_old);
      sKeys.put("layout/activity_income_top_list_0", R.layout.activity_income_top_list);
      sKeys.put("layout/activity_inspection_info_0", R.layout.activity_inspection_info);
      sKeys.put("layout/activity_logger_cloud_trip_detail_0", R.layout.activity_logger_cloud_trip_detail);
      sKeys.put("layout/activity_logger_start_dr230_0", R.layout.activity_logger_start_dr230);
      sKeys.put("layout/activity_main_f_0", R.layout.activity_main_f);
      sKeys.put("layout/activity_main_f_old_0", R.layout.activity_main_f_old);
      // activity_main_new_2 becomes "layout/activity_main_new_2_0". Both the name's own "_2" and
      // the "_0" suffix are present, and getLayoutId needs the full string to find it.
      sKeys.put("layout/activity_main_new_2_0", R.layout.activity_main_new_2);
      sKeys.put("layout/activity_main_old_0", R.layout.activity_main_old);
      sKeys.put("layout/activity_modify_template_0", R.layout.activity_modify_template);
      sKeys.put("layout/activity_my_wallet_new_0", R.layout.activity_my_wallet_new);
      sKeys.put("layout/activity_nfc_add_device_0", R.layout.activity_nfc_add_device);
      sKeys.put("layout/activity_nfc_fault_diagnosis_0", R.layout.activity_nfc_fault_diagnosis);
      sKeys.put("layout/activity_nfc_fmsh_0", R.layout.activity_nfc_fmsh);
      sKeys.put("layout/activity_nfc_fmsh_config_0", R.layout.activity_nfc_fmsh_config);
      sKeys.put("layout/activity_nfc_param_setting_0", R.layout.activity_nfc_param_setting);
      sKeys.put("layout/activity_nfc_quick_set_on_off_temp_0", R.layout.activity_nfc_quick_set_on_off_temp);
      sKeys.put("layout/activity_nfc_template_list_0", R.layout.activity_nfc_template_list);
      sKeys.put("layout/activity_nfc_tools_function_0", R.layout.activity_nfc_tools_function);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_plc_alarm_add_0", R.layout.activity_plc_alarm_add);
      sKeys.put("layout/activity_plc_push_setting_add_0", R.layout.activity_plc_push_setting_add);
      sKeys.put("layout/activity_project_device_list_0", R.layout.activity_project_device_list);
      sKeys.put("layout/activity_recharge_eco_0", R.layout.activity_recharge_eco);
      sKeys.put("layout/activity_recharge_service_0", R.layout.activity_recharge_service);
      sKeys.put("layout/activity_recharge_service_batch_0", R.layout.activity_recharge_service_batch);
      sKeys.put("layout/activity_recharge_sms_0", R.layout.activity_recharge_sms);
      sKeys.put("layout/activity_replace_device_list_0", R.layout.activity_replace_device_list);
      sKeys.put("layout/activity_scan_ch_0", R.layout.activity_scan_ch);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_assets_0", R.layout.activity_search_assets);
      sKeys.put("layout/activity_search_list_0", R.layout.activity_search_list);
      sKeys.put("layout/activity_select_identity_0", R.layout.activity_select_identity);
      sKeys.put("layout/activity_select_organization_0", R.layout.activity_select_organization);
      sKeys.put("layout/activity_service_unagreement_0", R.layout.activity_service_unagreement);
      sKeys.put("layout/activity_set_eco_advance_new_0", R.layout.activity_set_eco_advance_new);
      sKeys.put("layout/activity_set_eco_advance_step_1_0", R.layout.activity_set_eco_advance_step_1);
      sKeys.put("layout/activity_set_eco_advance_step_2_customize_new_0", R.layout.activity_set_eco_advance_step_2_customize_new);
      sKeys.put("layout/activity_set_eco_advance_step_2_peak_valley_0", R.layout.activity_set_eco_advance_step_2_peak_valley);
      sKeys.put("layout/activity_set_eco_new_2_0", R.layout.activity_set_eco_new_2);
      sKeys.put("layout/activity_set_eco_peak_valley_0", R.layout.activity_set_eco_peak_valley);
      sKeys.put("layout/activity_thermostat_ble_0", R.layout.activity_thermostat_ble);
      sKeys.put("layout/activity_thermostat_ble_check_0", R.layout.activity_thermostat_ble_check);
      sKeys.put("layout/activity_thermostat_ble_check_screen_0", R.layout.activity_thermostat_ble_check_screen);
      sKeys.put("layout/activity_video_device_add_0", R.layout.activity_video_device_add);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_platform_add_0", R.layout.activity_video_platform_add);
      sKeys.put("layout/activity_video_play_back_hikvision_0", R.layout.activity_video_play_back_hikvision);
      sKeys.put("layout/activity_video_real_play_hikvision_0", R.layout.activity_video_real_play_hikvision);
      sKeys.put("layout/activity_wallet_withdraw_0", R.layout.activity_wallet_withdraw);
      sKeys.put("layout/activity_waybill_batch_edit_0", R.layout.activity_waybill_batch_edit);
      sKeys.put("layout/activity_waybill_print_new_1_0", R.layout.activity_waybill_print_new_1);
      sKeys.put("layout/activity_wifi_list_0", R.layout.activity_wifi_list);
      sKeys.put("layout/content_waybill_print_input_0", R.layout.content_waybill_print_input);
      sKeys.put("layout/data_print_item_title_0", R.layout.data_print_item_title);
      sKeys.put("layout/datapage_item_text_0", R.layout.datapage_item_text);
      // The entries follow the same order as the private ids, but a HashMap ignores insertion
      // order; only the key strings and their values matter.
      sKeys.put("layout/datapage_list_row_layout_0", R.layout.datapage_list_row_layout);
      // From here on the values are fragment, item and included layouts. getLayoutId treats them
      // exactly like activity layouts, since it only maps strings to ids.
      sKeys.put("layout/fragment_assets_device_select_0", R.layout.fragment_assets_device_select);
      sKeys.put("layout/fragment_assets_device_selected_0", R.layout.fragment_assets_device_selected);
      sKeys.put("layout/fragment_assets_info_0", R.layout.fragment_assets_info);
      sKeys.put("layout/fragment_assets_probe_data_0", R.layout.fragment_assets_probe_data);
      sKeys.put("layout/fragment_assets_push_setting_0", R.layout.fragment_assets_push_setting);
      sKeys.put("layout/fragment_backup_setting_0", R.layout.fragment_backup_setting);
      sKeys.put("layout/fragment_ble_controller_nearby_0", R.layout.fragment_ble_controller_nearby);
      sKeys.put("layout/fragment_coldstorage_energy_0", R.layout.fragment_coldstorage_energy);
      sKeys.put("layout/fragment_coldstorage_info_0", R.layout.fragment_coldstorage_info);
      sKeys.put("layout/fragment_coldstorage_over_view_0", R.layout.fragment_coldstorage_over_view);
      sKeys.put("layout/fragment_coldstorage_statistics_eco_0", R.layout.fragment_coldstorage_statistics_eco);
      sKeys.put("layout/fragment_coldstorage_statistics_new_0", R.layout.fragment_coldstorage_statistics_new);
      sKeys.put("layout/fragment_device_push_setting_0", R.layout.fragment_device_push_setting);
      sKeys.put("layout/fragment_device_push_setting_alarm_classify_0", R.layout.fragment_device_push_setting_alarm_classify);
      sKeys.put("layout/fragment_device_push_setting_alarm_plc_mn_0", R.layout.fragment_device_push_setting_alarm_plc_mn);
      sKeys.put("layout/fragment_device_push_setting_alarm_plc_new_0", R.layout.fragment_device_push_setting_alarm_plc_new);
      sKeys.put("layout/fragment_device_service_0", R.layout.fragment_device_service);
      sKeys.put("layout/fragment_device_service_item_list_0", R.layout.fragment_device_service_item_list);
      sKeys.put("layout/fragment_fridge_energy_0", R.layout.fragment_fridge_energy);
      sKeys.put("layout/fragment_fridge_info_0", R.layout.fragment_fridge_info);
      sKeys.put("layout/fragment_fridge_statistics_0", R.layout.fragment_fridge_statistics);
      sKeys.put("layout/fragment_fridge_statistics_new_0", R.layout.fragment_fridge_statistics_new);
      sKeys.put("layout/fragment_fridge_statistics_ngd20_0", R.layout.fragment_fridge_statistics_ngd20);
      sKeys.put("layout/fragment_home_service_0", R.layout.fragment_home_service);
      sKeys.put("layout/fragment_income_dealer_0", R.layout.fragment_income_dealer);
      sKeys.put("layout/fragment_industrial_refrigeration_statistics_0", R.layout.fragment_industrial_refrigeration_statistics);
      sKeys.put("layout/fragment_logger_cloud_new_0", R.layout.fragment_logger_cloud_new);
      sKeys.put("layout/fragment_logger_config_new_dr230_0", R.layout.fragment_logger_config_new_dr230);
      sKeys.put("layout/fragment_maintenance_repair_reminder_setting_0", R.layout.fragment_maintenance_repair_reminder_setting);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_wallet_0", R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_ngd20_energy_0", R.layout.fragment_ngd20_energy);
      sKeys.put("layout/fragment_plc_push_setting_list_0", R.layout.fragment_plc_push_setting_list);
      sKeys.put("layout/fragment_way_bill_alarm_statistics_0", R.layout.fragment_way_bill_alarm_statistics);
      sKeys.put("layout/fragment_way_bill_overview_0", R.layout.fragment_way_bill_overview);
      sKeys.put("layout/item_ble_thermostat_alarm_status_0", R.layout.item_ble_thermostat_alarm_status);
      sKeys.put("layout/item_logger_data_0", R.layout.item_logger_data);
      sKeys.put("layout/layout_add_cold_chain_0", R.layout.layout_add_cold_chain);
      sKeys.put("layout/layout_add_freezer_info_0", R.layout.layout_add_freezer_info);
      sKeys.put("layout/layout_add_storage_info_0", R.layout.layout_add_storage_info);
      sKeys.put("layout/layout_custom_popup_logger_print_0", R.layout.layout_custom_popup_logger_print);
      sKeys.put("layout/layout_left_menu_0", R.layout.layout_left_menu);
      sKeys.put("layout/layout_nfc_fmsh_data_0", R.layout.layout_nfc_fmsh_data);
      sKeys.put("layout/layout_set_eco_peak_valley_0", R.layout.layout_set_eco_peak_valley);
      sKeys.put("layout/layout_set_eco_peak_valley_new_0", R.layout.layout_set_eco_peak_valley_new);
      sKeys.put("layout/layout_set_eco_peak_valley_un_0", R.layout.layout_set_eco_peak_valley_un);
      sKeys.put("layout/layout_waybill_alarm_info_0", R.layout.layout_waybill_alarm_info);
      sKeys.put("layout/layout_waybill_base_info_0", R.layout.layout_waybill_base_info);
      sKeys.put("layout/layout_waybill_device_info_0", R.layout.layout_waybill_device_info);
      sKeys.put("layout/logger_config_alarm_dr230_0", R.layout.logger_config_alarm_dr230);
      sKeys.put("layout/logger_config_alarm_dr230_flt_0", R.layout.logger_config_alarm_dr230_flt);
      sKeys.put("layout/logger_config_base_dr230_0", R.layout.logger_config_base_dr230);
      sKeys.put("layout/nfc_fmsh_content_config_0", R.layout.nfc_fmsh_content_config);
      sKeys.put("layout/nfc_fmsh_content_data_0", R.layout.nfc_fmsh_content_data);
      // Last of the 155 entries, one for each private id and each INTERNAL_LAYOUT_ID_LOOKUP entry.
      sKeys.put("layout/nfc_fmsh_content_graph_0", R.layout.nfc_fmsh_content_graph);
    }

    /**
     * The private constructor keeps the class from being instantiated; it only carries the static
     * table.
     */
    private InnerLayoutIdLookup() {}
  }
}
