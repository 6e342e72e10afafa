/*
 * Serves the edit form for one system configuration entry. A GET loads the entry by id and puts
 * both the entry and the id into the model for the view. A POST binds the submitted fields into an
 * EtlSysConf, saves it, and redirects to the list page.
 */
package com.iflytek.etl.web.action;

import com.iflytek.etl.service.EtlSysConfManager;
import com.iflytek.etl.service.pojo.EtlSysConf;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * EtlSysConf 更新Controller
 */
@Controller
@RequestMapping("/manager/etl/sysconf/edit.do")
public class EditEtlSysConfController {
    /**
     * Spring injects this field directly, and the setter lets a manager be supplied by hand.
     */
    @Autowired
    private EtlSysConfManager etlSysConfManager;

    public void setEtlSysConfManager(EtlSysConfManager etlSysConfManager) {
        this.etlSysConfManager = etlSysConfManager;
    }

    @RequestMapping(method = RequestMethod.GET)
    public void setup(
            @RequestParam(value = "id", required = true) String id, Model model) {

        EtlSysConf obj = etlSysConfManager.getSysConf(id);

        model.addAttribute("etlSysConf", obj);
        // The raw request id is exposed on its own under confId, beside the loaded object.
        model.addAttribute("confId", id);
    }

    @RequestMapping(method = RequestMethod.POST)
    public String processSubmit(
            @ModelAttribute("etlSysConf") EtlSysConf obj,
            ModelMap model) {

        // The object is built from form fields bound under the name etlSysConf. Fields the form
        // does not send keep whatever a new EtlSysConf holds.
        etlSysConfManager.save(obj);

        // Redirecting to list with method=list hits the list handler's parameter mapping, so
        // reloading the page does not resubmit the form.
        return "redirect:/manager/etl/sysconf/list.do?method=list";
    }
}
