// Stand-in for the studio host's code generator: options that run a template.
package com.cloudsoftcorp.monterey.studio.codegen;

import org.eclipse.core.runtime.IProgressMonitor;

public class CdmCodeGenerator extends CdmCodeGenOptions {

    private AbstractCdmCodeGenTemplate template;

    public void setTemplate(AbstractCdmCodeGenTemplate template) {
        this.template = template;
    }

    public void generateFromTemplate(IProgressMonitor monitor) {
        template.generateCode(this, monitor);
    }
}
