/*
 * Returns one template in a status/data/message envelope: Data gives its id, templateName and
 * details, whose elements are BluetoothPrintDetailEntity.Data. The details list is null when
 * absent, so callers check it before looping.
 */
package com.galronex.f8laike.entity.print;

import java.util.List;

public class BluetoothPrintTemplateDetailResponse {

    private int status;
    private Data data;
    private String message;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {

        private List<BluetoothPrintDetailEntity.Data> details;
        private String id;
        private String templateName;

        public List<BluetoothPrintDetailEntity.Data> getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getTemplateName() {
            return templateName;
        }
    }
}
