package com.renvodor.wenshuo.entity;

import java.util.List;

/**
 * One province of assets/area.json with its cities, their areas and any counties; ids are text.
 */
public class JsonAreaBean {
    /**
     * Field names must match the keys in assets/area.json, cityList included, or Gson leaves them
     * null.
     */
    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /** The area picker's province column shows this text. */
    @Override
    public String toString() {
        return name;
    }

    /**
     * One city.
     */
    public static class CityBean {
        private String id;
        private String name;
        /**
         * The key is area, singular, though it holds a list.
         */
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * One district; county may be left out.
     */
    public static class AreaBean {
        private String id;
        private String name;
        /**
         * This is null when a district has no county key, so check it before reading.
         */
        private List<CountyBean> county;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CountyBean> getCounty() {
            return county;
        }
    }

    /**
     * One county.
     */
    public static class CountyBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
