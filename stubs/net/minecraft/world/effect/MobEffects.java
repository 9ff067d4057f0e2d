// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/**
 * Each effect is a record holding only a name, so two effects with the same name are equal;
 * Minecraft's effects are distinct registered objects with a category and a color.
 */
public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect("slow_falling");
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19598_ = new MobEffect("haste");
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
    public static final MobEffect f_19612_ = new MobEffect("hunger");
    public static final MobEffect f_19615_ = new MobEffect("wither");
}
