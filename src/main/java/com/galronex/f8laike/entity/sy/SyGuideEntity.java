/*
 * Reply with a status, a message and a two-level list of DataDTO entries. Each entry mixes
 * read-only fields with settable ones: checked, userName, share, zbqz, zbje and userCode can be
 * filled in by code after loading. user_name/user_code and userName/userCode are separate fields,
 * so setting one never changes the other.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SyGuideEntity {

    private DataDTOX data;
    private int status;
    private String message;

    public DataDTOX getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * False by default; setChecked is the only writer in this class.
             */
            private boolean checked;
            private String user_name;
            private String user_code;
            private String dylx;
            /**
             * min_rebate and max_rebate are strings, so any range check needs them parsed first.
             */
            private String min_rebate;
            private String max_rebate;
            private String userTel;
            private String userName;
            /**
             * An int, so a fractional value is truncated before it can be stored through setShare.
             */
            private int share;
            /**
             * zbqz and zbje are doubles with setters, and nothing here ties them to share or to
             * the rebate bounds.
             */
            private double zbqz;
            private double zbje;
            private String userCode;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_code() {
                return user_code;
            }

            public String getDylx() {
                return dylx;
            }

            public String getMin_rebate() {
                return min_rebate;
            }

            public String getMax_rebate() {
                return max_rebate;
            }

            public String getUserTel() {
                return userTel;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getShare() {
                return share;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public double getZbqz() {
                return zbqz;
            }

            public void setZbqz(double zbqz) {
                this.zbqz = zbqz;
            }

            public double getZbje() {
                return zbje;
            }

            public void setZbje(double zbje) {
                this.zbje = zbje;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }
        }
    }
}
