// Stand-in for the Zopim chat SDK: the pre-chat form, the fields asked before a chat starts.
package com.zopim.android.sdk.prechat;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class PreChatForm implements Serializable {
    /**
     * Only REQUIRED_EDITABLE exists here; the real enum has other values too, such as
     * NOT_REQUIRED.
     */
    public enum Field { REQUIRED_EDITABLE }

    private final Map<String, Field> mFields;

    private PreChatForm(Map<String, Field> fields) {
        mFields = fields;
    }

    /** Lists the fields, e.g. "name (REQUIRED_EDITABLE)", one per line. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Field> entry : mFields.entrySet()) {
            text.append(entry.getKey()).append(" (").append(entry.getValue()).append(")\n");
        }
        return text.toString();
    }

    public static class Builder {
        private final Map<String, Field> mFields = new LinkedHashMap<>();

        public Builder name(Field field) {
            mFields.put("name", field);
            return this;
        }

        public Builder email(Field field) {
            mFields.put("email", field);
            return this;
        }

        public Builder phoneNumber(Field field) {
            mFields.put("phone number", field);
            return this;
        }

        public Builder department(Field field) {
            mFields.put("department", field);
            return this;
        }

        public Builder message(Field field) {
            mFields.put("message", field);
            return this;
        }

        public PreChatForm build() {
            return new PreChatForm(new LinkedHashMap<>(mFields));
        }
    }
}
