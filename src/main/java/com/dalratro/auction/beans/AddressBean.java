/*
 * Holds one address record as named String fields (name, province/city, address, mobile, a default
 * marker, member id), an int ID and a nested key object. That key object has a set name, a
 * container name and a list of key/type/value triples. Every accessor only stores or returns its
 * field, with no validation, copying or defaults, so unset strings read as null and ID reads as 0.
 * The nested types are static, so they can be created without an AddressBean instance.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class AddressBean {

    private String $id;
    private int ID;
    private String MEMBER_ID;
    private String RCV_NAME;
    private String RCV_PROVINCCITY;
    private String RCV_ADDRESS;
    private String RCV_MOBILE;
    /**
     * RCV_DEFAULT is a String, not a boolean, so callers must compare its text with equals rather
     * than test it as a flag.
     */
    private String RCV_DEFAULT;
    /**
     * Stays null unless setEntityKey is called, so reading getEntityKey().getEntityKeyValues()
     * needs a null check at both steps.
     */
    private EntityKeyBean EntityKey;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    public String getRCV_NAME() {
        return RCV_NAME;
    }

    public void setRCV_NAME(String RCV_NAME) {
        this.RCV_NAME = RCV_NAME;
    }

    public String getRCV_PROVINCCITY() {
        return RCV_PROVINCCITY;
    }

    public void setRCV_PROVINCCITY(String RCV_PROVINCCITY) {
        this.RCV_PROVINCCITY = RCV_PROVINCCITY;
    }

    public String getRCV_ADDRESS() {
        return RCV_ADDRESS;
    }

    public void setRCV_ADDRESS(String RCV_ADDRESS) {
        this.RCV_ADDRESS = RCV_ADDRESS;
    }

    public String getRCV_MOBILE() {
        return RCV_MOBILE;
    }

    public void setRCV_MOBILE(String RCV_MOBILE) {
        this.RCV_MOBILE = RCV_MOBILE;
    }

    public String getRCV_DEFAULT() {
        return RCV_DEFAULT;
    }

    public void setRCV_DEFAULT(String RCV_DEFAULT) {
        this.RCV_DEFAULT = RCV_DEFAULT;
    }

    public EntityKeyBean getEntityKey() {
        return EntityKey;
    }

    public void setEntityKey(EntityKeyBean EntityKey) {
        this.EntityKey = EntityKey;
    }

    public static class EntityKeyBean {

        private String $id;
        private String EntitySetName;
        private String EntityContainerName;
        private List<EntityKeyValuesBean> EntityKeyValues;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public String getEntitySetName() {
            return EntitySetName;
        }

        public void setEntitySetName(String EntitySetName) {
            this.EntitySetName = EntitySetName;
        }

        public String getEntityContainerName() {
            return EntityContainerName;
        }

        public void setEntityContainerName(String EntityContainerName) {
            this.EntityContainerName = EntityContainerName;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this key's
         * contents as well.
         */
        public List<EntityKeyValuesBean> getEntityKeyValues() {
            return EntityKeyValues;
        }

        public void setEntityKeyValues(List<EntityKeyValuesBean> EntityKeyValues) {
            this.EntityKeyValues = EntityKeyValues;
        }

        /**
         * Each entry keeps its key, type and value as three separate Strings; nothing here
         * converts Value according to Type.
         */
        public static class EntityKeyValuesBean {

            private String Key;
            private String Type;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
