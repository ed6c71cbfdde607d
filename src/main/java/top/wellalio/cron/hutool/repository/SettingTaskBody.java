package top.wellalio.cron.hutool.repository;

import cn.hutool.setting.Setting;

import top.wellalio.cron.core.repository.TaskBody;

/**
 * An internal assumption specification of the Hutool
 * framework built on the internal hypothesis specification
 * {@link TaskBody}, which serves to assist in integrating
 * the object of the {@link Setting} directly into the
 * framework as a customized solution repository.
 *
 * @see TaskBody
 */
public class SettingTaskBody implements TaskBody {

    private final Setting setting;

    public SettingTaskBody(Setting setting) {
        this.setting = setting;
    }

    /**
     * Returns the wrapped Setting as given. The constructor stores null without a check, so
     * callers should expect it.
     */
    public Setting getSetting() {
        return setting;
    }

}
