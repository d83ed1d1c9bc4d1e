/*
 * Describes an account in three parts reached through getData(): baseAccount with userName, id,
 * phone and accountPassword; userProfile with identity, industry, realName, wallet status and
 * type, and a temperatureUnit code; and premiumState with a state code, an expiredCount and a list
 * of service types. permissionRoutes is a separate list of strings. Any nested object may be null
 * when the payload omits it, so each chained call such as getData().getUserProfile() needs a null
 * check. All fields are read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private DataBean.BaseAccountBean baseAccount;
        private DataBean.UserProfileBean userProfile;
        private DataBean.PremiumStateBean premiumState;
        /**
         * Returned as the same list reference, and null when absent.
         */
        private List<String> permissionRoutes;

        public static class BaseAccountBean implements Serializable {
            private String userName;
            private int id;
            private String phone;
            private String accountPassword;

            public String getUserName() {
                return userName;
            }

            public int getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getAccountPassword() {
                return accountPassword;
            }
        }

        public static class PremiumStateBean implements Serializable {
            /**
             * Entries hold only an int serviceType, the same shape as
             * PresentationServiceListResponse.DataBean but a separate class, so one cannot be
             * passed where the other is expected.
             */
            private List<DataBean.PremiumStateBean.ServiceListBean> serviceList;
            /**
             * Primitive ints, so a missing count or state reads as 0.
             */
            private int expiredCount;
            private int state;

            public static class ServiceListBean implements Serializable {
                private int serviceType;

                public int getServiceType() {
                    return serviceType;
                }
            }

            public List<DataBean.PremiumStateBean.ServiceListBean> getServiceList() {
                return serviceList;
            }

            public int getExpiredCount() {
                return expiredCount;
            }

            public int getState() {
                return state;
            }
        }

        public static class UserProfileBean implements Serializable {
            private String priterenIdentity;
            private String priterenIndustry;
            /**
             * Boxed Integer, so it is null when missing, while walletType is a primitive that
             * reads as 0.
             */
            private Integer walletStatus;
            private int walletType;
            private String realName;
            /**
             * A plain int code; no temperature conversion happens here.
             */
            private int temperatureUnit;

            public String getPriterenIdentity() {
                return priterenIdentity;
            }

            public String getPriterenIndustry() {
                return priterenIndustry;
            }

            public Integer getWalletStatus() {
                return walletStatus;
            }

            public int getWalletType() {
                return walletType;
            }

            public String getRealName() {
                return realName;
            }

            public int getTemperatureUnit() {
                return temperatureUnit;
            }
        }

        public DataBean.BaseAccountBean getBaseAccount() {
            return baseAccount;
        }

        public DataBean.UserProfileBean getUserProfile() {
            return userProfile;
        }

        public DataBean.PremiumStateBean getPremiumState() {
            return premiumState;
        }

        public List<String> getPermissionRoutes() {
            return permissionRoutes;
        }
    }

    public DataBean getData() {
        return data;
    }
}
