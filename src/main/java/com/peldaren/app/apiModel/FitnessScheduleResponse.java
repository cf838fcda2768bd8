/*
 * Binds a payload with a top-level class_cost string and a clock array in which each Clock element
 * carries only a status string. Unlike the sibling responses, it has no top-level status field.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FitnessScheduleResponse {
    @SerializedName("class_cost")
    @Expose
    public String class_cost;
    @SerializedName("clock")
    @Expose
    public List<Clock> clock = null;

    public String getClass_cost() {
        return class_cost;
    }

    public List<Clock> getClock() {
        return clock;
    }

    public static class Clock {
        @SerializedName("status")
        @Expose
        public String status;

        public String getStatus() {
            return status;
        }
    }
}
