/*
 * Holds one page of status change records with an isLastPage flag; each record has a recordTime
 * string, a type code, a clearFlag code and a valueRange string. All fields are read-only, and the
 * int codes read as 0 when missing, with no mapping to their meaning defined here.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class StatusChangeListResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        private List<DataDTO.ListDTO> list;
        private boolean isLastPage;

        public static class ListDTO implements Serializable {
            private int clearFlag;
            private String recordTime;
            private int type;
            private String valueRange;

            public int getClearFlag() {
                return clearFlag;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public int getType() {
                return type;
            }

            public String getValueRange() {
                return valueRange;
            }
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
