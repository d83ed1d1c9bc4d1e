/*
 * Maps a response that holds a success flag and a list of results; each result has a discount
 * status flag and a discount table. The table uses the JSON keys "0", "3", "4" and "8", and each
 * of those holds three doubles under the keys "2", "3" and "5". Digits are not valid Java
 * identifiers, so @SerializedName lets Gson bind these keys to the _$ fields. The table classes
 * have getters only, so their values come only from deserialization. The four inner bean classes
 * have the same shape but are separate types, and each key is read through its own getter.
 */
package com.torritro.f.ch.network.volley;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MoreYearDiscountResponse implements Serializable {
    private List<ResultBean> result;
    /**
     * A primitive that defaults to false, so a response that omits the flag reads as unsuccessful.
     */
    private boolean success;

    public static class ResultBean implements Serializable {
        /**
         * Null when the result carries no discount table, so callers must check it before calling
         * the key getters.
         */
        private DiscountListBean discountList;
        /**
         * False when the key is absent, so a missing status cannot be told apart from a status
         * sent as false.
         */
        private boolean discountStatus;

        public static class DiscountListBean implements Serializable {
            /**
             * Gson fills this only from the key "0"; if that key is missing, the field stays null.
             */
            @SerializedName("0")
            private _$0Bean _$0;

            public _$0Bean get_$0() {
                return _$0;
            }

            @SerializedName("3")
            private _$3Bean _$3;

            public _$3Bean get_$3() {
                return _$3;
            }

            @SerializedName("4")
            private _$4Bean _$4;

            public _$4Bean get_$4() {
                return _$4;
            }

            @SerializedName("8")
            private _$8Bean _$8;

            public _$8Bean get_$8() {
                return _$8;
            }

            /**
             * Any of the three keys that is missing leaves its double at 0.0, so an absent value
             * cannot be told apart from a value sent as zero.
             */
            public static class _$0Bean implements Serializable {
                @SerializedName("2")
                private double _$2;

                public double get_$2() {
                    return _$2;
                }

                @SerializedName("3")
                private double _$3;

                public double get_$3() {
                    return _$3;
                }

                @SerializedName("5")
                private double _$5;

                public double get_$5() {
                    return _$5;
                }
            }

            /**
             * The same three keys as _$0Bean, but a separate type, so it cannot be assigned where
             * a _$0Bean is expected.
             */
            public static class _$3Bean implements Serializable {
                @SerializedName("2")
                private double _$2;

                public double get_$2() {
                    return _$2;
                }

                @SerializedName("3")
                private double _$3;

                public double get_$3() {
                    return _$3;
                }

                @SerializedName("5")
                private double _$5;

                public double get_$5() {
                    return _$5;
                }
            }

            public static class _$4Bean implements Serializable {
                @SerializedName("2")
                private double _$2;

                public double get_$2() {
                    return _$2;
                }

                @SerializedName("3")
                private double _$3;

                public double get_$3() {
                    return _$3;
                }

                @SerializedName("5")
                private double _$5;

                public double get_$5() {
                    return _$5;
                }
            }

            public static class _$8Bean implements Serializable {
                @SerializedName("2")
                private double _$2;

                public double get_$2() {
                    return _$2;
                }

                @SerializedName("3")
                private double _$3;

                public double get_$3() {
                    return _$3;
                }

                @SerializedName("5")
                private double _$5;

                public double get_$5() {
                    return _$5;
                }
            }
        }

        /**
         * Returns the table that was deserialized or set; no keys are filled in when they are
         * missing.
         */
        public DiscountListBean getDiscountList() {
            return discountList;
        }

        public void setDiscountList(DiscountListBean discountList) {
            this.discountList = discountList;
        }

        public boolean isDiscountStatus() {
            return discountStatus;
        }

        public void setDiscountStatus(boolean discountStatus) {
            this.discountStatus = discountStatus;
        }
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
