/*
 * Gson maps the JSON keys "Version" and "CmdCodeList" onto a version string and a list of command
 * code strings, also reachable through plain getters and setters.
 */
package protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionInfo {
    //版本号
    @SerializedName(value = "Version")
    public String version;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    //指令码列表
    @SerializedName(value = "CmdCodeList")
    public List<String> cmdCodeList;

    public List<String> getCmdCodeList() {
        return cmdCodeList;
    }

    public void setCmdCodeList(List<String> cmdCodeList) {
        this.cmdCodeList = cmdCodeList;
    }
}
