// Stand-in for the studio host's code generation options: the project to generate and its class prefix.
package com.cloudsoftcorp.monterey.studio.codegen;

public class CdmCodeGenOptions {

    private String pojoProjectName;
    private String classnamePrefix;

    public String getPojoProjectName() {
        return pojoProjectName;
    }

    public void setPojoProjectName(String pojoProjectName) {
        this.pojoProjectName = pojoProjectName;
    }

    public void setClassnamePrefix(String classnamePrefix) {
        this.classnamePrefix = classnamePrefix;
    }
}
