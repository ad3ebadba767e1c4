/*
 * Defines one Cucumber step that blocks the running thread for whole seconds, so "3" sleeps 3000
 * ms.
 */
package com.jalnotia.automationFramework.stepDef;

import cucumber.api.java.en.And;

public class GenericStepDef {
  
    
    @And("^I wait for \"([^\"]*)\" sec$")
    public void i_wait_for_sec(String seconds) throws Throwable {
        Thread.sleep(Integer.parseInt(seconds) * 1000);
    }
    
}
