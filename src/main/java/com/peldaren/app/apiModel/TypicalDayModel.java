package com.peldaren.app.apiModel;

public class TypicalDayModel {
    public String name;
    public String status;
    public String id;

    public TypicalDayModel(String name, String status, String id) {
        this.name = name;
        this.status = status;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }
}
