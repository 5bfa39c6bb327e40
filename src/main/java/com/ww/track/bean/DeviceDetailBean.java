/*
 * Holds the detail of one tracked device and its vehicle as a plain data carrier: private fields
 * behind getter and setter pairs, plus three nested holders for the device type, the latest status
 * report and a result code. No method computes or checks anything, so every value is whatever the
 * last setter call stored, or the field's initial value. The outer bean reaches the nested holders
 * only through its deviceTypeBean, deviceStatusBean and resultBean references, and each of these
 * reads null until set.
 */
package com.ww.track.bean;

import java.io.Serializable;

/**
 * Detail for one tracked device and its vehicle. The nested DeviceTypeBean, DeviceStatusBean and
 * ResultBean are Serializable too, so the whole bean serializes.
 */
public class DeviceDetailBean implements Serializable{
    private String name;
    /**
     * Null until setDeviceTypeBean runs, so a caller reading the type through getDeviceTypeBean
     * must handle null.
     */
    private DeviceTypeBean deviceTypeBean;
    /**
     * mileage, fuelLevel and instantOil read -1 until set, while the other numeric fields of this
     * class read 0, so a check against -1, not 0, tells an unset value apart from a real zero
     * reading.
     */
    private float mileage=-1;//里程
    private float fuelLevel=-1;//油量
    private float instantOil=-1;//实时油耗
    private String vin;
    private String carOwner;
    /**
     * Kept as an int code rather than a boolean, so a value outside 0 and 1 is stored as given;
     * reads 0 until set.
     */
    private int isWireless;//是否是无线(0-有线,1-无线)
    private int vehicleId;
    private String gpsAddress;
    /**
     * DeviceStatusBean carries its own imei field; the two are set separately and nothing in this
     * class keeps them equal.
     */
    private String imei;
    /**
     * doorStatus and carDoorStatus are independent strings with their own accessors, so setting
     * one leaves the other as it was.
     */
    private String doorStatus;
    private String carDoorStatus;//车门状态
    private String cirConditioner;//空调状态
    private String licenseNumber;
    private int iconId;
    private DeviceStatusBean deviceStatusBean;
    /**
     * The field itself reads 0 until set, not -1; it holds -1 only after setOwnerId(-1) is called.
     */
    private int ownerId;//责任人ID,如果为-1表示未配置
    /**
     * activateTime, endTime, platformEndtime, simEndTime and saleTime are long fields whose
     * setters take an int that widens to long, so any value stored through a setter lies within
     * int range.
     */
    private long activateTime;
    private long endTime;
    private long platformEndtime;
    private String acStatus;//ON:open(有线默认给出）、OFF:close、UNKNOWN: unknown
    private String deviceMobile;
    private int useStatus;
    private long simEndTime;
    private long saleTime;
    private int isDealer;
    private String fuelVolume;
    private String ownerName;
    /**
     * Held as a String rather than a boolean, so a caller reads it by comparing text.
     */
    private String isNeedPay;
    /**
     * Null until set; through ResultBean it carries only a numeric code.
     */
    private ResultBean resultBean;

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public int getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(int isDealer) {
        this.isDealer = isDealer;
    }

    public String getFuelVolume() {
        return fuelVolume;
    }

    public void setFuelVolume(String fuelVolume) {
        this.fuelVolume = fuelVolume;
    }

    public String getAcStatus() {
        return acStatus;
    }

    public void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public String getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(String doorStatus) {
        this.doorStatus = doorStatus;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public float getMileage() {
        return mileage;
    }

    /**
     * Takes a boxed Float that unboxes on assignment: setMileage(12.5f) stores 12.5, while
     * setMileage(null) throws NullPointerException and leaves the field at its earlier value.
     */
    public void setMileage(Float mileage) {
        this.mileage = mileage;
    }

    public float getInstantOil() {
        return instantOil;
    }

    /**
     * Unboxes the same way as setMileage, so a null argument throws NullPointerException.
     */
    public void setInstantOil(Float instantOil) {
        this.instantOil = instantOil;
    }

    public float getFuelLevel() {
        return fuelLevel ;
    }

    /**
     * Unboxes the same way as setMileage, so a null argument throws NullPointerException.
     */
    public void setFuelLevel(Float fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public DeviceTypeBean getDeviceTypeBean() {
        return deviceTypeBean;
    }

    public void setDeviceTypeBean(DeviceTypeBean deviceTypeBean) {
        this.deviceTypeBean = deviceTypeBean;
    }

    public int getIsWireless() {
        return isWireless;
    }

    public void setIsWireless(int isWireless) {
        this.isWireless = isWireless;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public long getActivateTime() {
        return activateTime;
    }

    /**
     * The int argument widens to the long field: setActivateTime(86400) stores 86400L.
     */
    public void setActivateTime(int activateTime) {
        this.activateTime = activateTime;
    }

    public String getCarDoorStatus() {
        return carDoorStatus;
    }

    public void setCarDoorStatus(String carDoorStatus) {
        this.carDoorStatus = carDoorStatus;
    }

    /**
     * This accessor pair reads and writes the field cirConditioner, so the property name seen
     * through the accessors differs from the field name.
     */
    public String getAirConditioner() {
        return cirConditioner;
    }

    public void setAirConditioner(String cirConditioner) {
        this.cirConditioner = cirConditioner;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public long getPlatformEndtime() {
        return platformEndtime;
    }

    public void setPlatformEndtime(int platformEndtime) {
        this.platformEndtime = platformEndtime;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public long getSimEndTime() {
        return simEndTime;
    }

    public void setSimEndTime(int simEndTime) {
        this.simEndTime = simEndTime;
    }

    public long getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(int saleTime) {
        this.saleTime = saleTime;
    }

    public DeviceStatusBean getDeviceStatusBean() {
        return deviceStatusBean;
    }

    public void setDeviceStatusBean(DeviceStatusBean deviceStatusBean) {
        this.deviceStatusBean = deviceStatusBean;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * typeName starts as an empty string rather than null, so reading it before
     * a set yields "".
     */
    public static class DeviceTypeBean implements Serializable {
        private int deviceTypeId;
        private String typeName="";
        private int parameter;
        /**
         * Changed only through setWireless; the outer bean's isWireless is a separate int code and
         * is never derived from this flag.
         */
        private boolean wireless;

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getParameter() {
            return parameter;
        }

        public void setParameter(int parameter) {
            this.parameter = parameter;
        }

        public boolean isWireless() {
            return wireless;
        }

        public void setWireless(boolean wireless) {
            this.wireless = wireless;
        }
    }

    /**
     * status, the times and the numeric fields read 0 until set. lng and lat
     * read null.
     */
    public static class DeviceStatusBean implements Serializable {
        private String imei;
        private String temperature;
        /**
         * Stored as a plain int, so a value outside the listed codes is kept as given.
         */
        private int status;/*
            0:表示此次数据为GPS位置数据,显示信息无停车缺省,行驶时若RMC无效定位则标识为灰色,(定位状态需要根据RMC报文显示) ---(陀螺仪:停止状态0s)
            2:表示此次数据有ACC通断数据,显示信息为停车（OFF）,非停车（ON） ---(陀螺仪:停止状态0--3s)
	        3:表示此次数据有ACC通断数据,显示信息为停车（OFF）,非停车（ON） ---(陀螺仪:停止状态大于3s)
	        4:表示此次数据无ACC通断数据,显示信息无停车缺省,无数据则标识为灰色 ---(陀螺仪:行驶状态)
	        12:有通断数据且定位状态为灰色
	        13:无通断数据且定位状态为灰色
            */
        private long gpsTime;
        private long sysTime;
        private long heartTime;
        /**
         * gpsTime, sysTime, heartTime and statusTime are separate long values, each written by its
         * own setter, and none is derived from another.
         */
        private long statusTime;
        /**
         * lng and lat are held as text, so a reader must parse them before comparing against the
         * -1000 marker or using them as coordinates.
         */
        private String lng;/*-1000，表示该gps点无效 */
        private String lat;/* -1000，表示该gps点无效*/
        /**
         * This is the one numeric field in the class that does not start at 0; it reads 1 until
         * set.
         */
        private int locationType=1;/* 当前位置的类型：1GPS（默认）2蓝牙3RFID*/
        private int course;/*航向，北0度顺时针 */
        private int speed;/* 速度，单位km/h*/
        /**
         * A boolean here, while VehicleBean keeps its accStatus as a String.
         */
        private boolean accStatus;
        /**
         * externalVoltage and batteryPercentage are text, while chargePercentage is an int, so
         * callers handle the two kinds of reading differently.
         */
        private String externalVoltage;//外部电压
        private String batteryPercentage;//电池电量
        private int chargePercentage;//充电电量

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getBatteryPercentage() {
            return batteryPercentage;
        }

        public void setBatteryPercentage(String batteryPercentage) {
            this.batteryPercentage = batteryPercentage;
        }

        public String getExternalVoltage() {
            return externalVoltage;
        }

        public void setExternalVoltage(String externalVoltage) {
            this.externalVoltage = externalVoltage;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getGpsTime() {
            return gpsTime;
        }

        public void setGpsTime(long gpsTime) {
            this.gpsTime = gpsTime;
        }

        public long getSysTime() {
            return sysTime;
        }

        public void setSysTime(long sysTime) {
            this.sysTime = sysTime;
        }

        public long getHeartTime() {
            return heartTime;
        }

        public void setHeartTime(long heartTime) {
            this.heartTime = heartTime;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public int getLocationType() {
            return locationType;
        }

        public void setLocationType(int locationType) {
            this.locationType = locationType;
        }

        public int getCourse() {
            return course;
        }

        public void setCourse(int course) {
            this.course = course;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public boolean isAccStatus() {
            return accStatus;
        }

        public void setAccStatus(boolean accStatus) {
            this.accStatus = accStatus;
        }

        public int getChargePercentage() {
            return chargePercentage;
        }

        public void setChargePercentage(int chargePercentage) {
            this.chargePercentage = chargePercentage;
        }
    }

    /**
     * code reads 0 until set.
     */
    public static class ResultBean implements Serializable {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
