/*
 * Holds one page of fault entries together with a hasNextPage flag telling whether more pages
 * exist. Each entry carries an id, a confirmResult code, a nullable diagnosticType code with its
 * text label, a diagClfLabel and a startTime string. All fields are read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PredictionFaultListResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        /**
         * Primitive boolean, so a payload without the flag reads as false, the same as an explicit
         * last page.
         */
        private boolean hasNextPage;
        private List<DataDTO.ListDTO> list;

        public static class ListDTO implements Serializable {
            private int id;
            private int confirmResult;
            private String diagClfLabel;
            /**
             * Boxed Integer, unlike confirmResult, so a missing type is null rather than 0.
             */
            private Integer diagnosticType;
            private String diagnosticTypeLabel;
            private String startTime;

            public int getId() {
                return id;
            }

            public int getConfirmResult() {
                return confirmResult;
            }

            public String getDiagClfLabel() {
                return diagClfLabel;
            }

            public Integer getDiagnosticType() {
                return diagnosticType;
            }

            public String getDiagnosticTypeLabel() {
                return diagnosticTypeLabel;
            }

            public String getStartTime() {
                return startTime;
            }
        }

        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
