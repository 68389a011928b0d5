/*
 * Builds a three-level region tree. A ProvinceBean holds a code, a name and a list of CitysBean,
 * and each CitysBean holds its own code, name and list of AreasBean leaves. The lists are stored
 * and returned by reference and read null until set, so walking the tree means checking each level
 * for null.
 */
package com.dalratro.auction.beans;

import java.util.List;

public class ProvinceBean {

    private String Code;
    private String Name;
    private List<CitysBean> Citys;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<CitysBean> getCitys() {
        return Citys;
    }

    public void setCitys(List<CitysBean> Citys) {
        this.Citys = Citys;
    }

    public static class CitysBean {

        private String Code;
        private String Name;
        /**
         * Code and Name have the same field names at every level, so which level a value came from
         * depends only on the type that holds it.
         */
        private List<AreasBean> Areas;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<AreasBean> getAreas() {
            return Areas;
        }

        public void setAreas(List<AreasBean> Areas) {
            this.Areas = Areas;
        }

        public static class AreasBean {

            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
