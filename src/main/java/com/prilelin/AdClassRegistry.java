/*
 * Holds a fixed list of class literals for the component classes imported above, including the
 * GdtAdapter defined alongside it. The class has no methods, so callers reach the list only
 * through the public field of an instance. Creating an instance evaluates every literal in the
 * order written. That makes the JVM load each referenced class but does not run its static
 * initializer. Every entry is a compile-time reference, so each listed type must be on the
 * classpath at build time. Removing a component means deleting both its import and its entry.
 */
package com.prilelin;

import com.acacia.AcaciaComponent;
import com.ad.go.GoComponent;
import com.ads.base.BaseComponent;
import com.agate.AgateComponent;
import com.alder.AlderComponent;
import com.amber.AmberComponent;
import com.talmetec.plugin.PluginComponent;
import com.dradavex.view.AspectViewComponent;
import com.aspen.analytics.AnalyticsAgent;
import com.aster.AsterComponent;
import com.basalt.jade.JadeComponent;
import com.beryl.BerylComponent;
import com.birch.quartz.QuartzComponent;
import com.bramble.BrambleComponent;
import com.cedar.CedarComponent;
import com.cobalt.CobaltComponent;
import com.copper.CopperComponent;
import com.core.registry.RegistryComponent;
import com.cypress.CypressComponent;
import com.daisy.DaisyComponent;
import com.egret.EgretComponent;
import com.elm.ElmComponent;
import com.ember.EmberComponent;
import com.talmetec.events.EventReporter;
import com.falcon.FalconComponent;
import com.fern.FernComponent;
import com.finch.FinchComponent;
import com.fullscreen.kiosk.KioskComponent;
import com.gannet.GannetComponent;
import com.velvolor.adapter.GdtAdapter;
import com.landeza.view.GifViewComponent;
import com.granite.GraniteComponent;
import com.gull.relay.GullComponent;
import com.hazel.HazelComponent;
import com.heron.HeronComponent;
import com.indigo.IndigoComponent;
import com.ivy.IvyComponent;
import com.jasper.JasperComponent;
import com.juniper.JuniperComponent;
import com.kelp.KelpComponent;
import com.kestrel.KestrelComponent;
import com.lark.LarkComponent;
import com.maple.MapleComponent;
import com.marble.MarbleComponent;
import com.metrics.MetricsComponent;
import com.mica.MicaComponent;
import com.nativebridge.NativeBridgeComponent;
import com.nickel.NickelComponent;
import com.onyx.OnyxComponent;
import com.opal.OpalComponent;
import com.order.pay.PayComponent;
import com.osprey.OspreyComponent;
import com.plover.PloverComponent;
import com.quail.QuailComponent;
import com.raven.RavenComponent;
import com.registry.RegistryHolder;
import com.rowan.net.NetComponent;
import com.rowan.report.ReportComponent;
import com.service.facade.ServiceFacade;
import com.services.registry.ServiceRegistry;
import com.torletor.agent.SocialManager;
import com.taskmonitor.launch.LaunchComponent;
import com.thistle.ThistleComponent;
import com.topaz.TopazComponent;
import com.tulip.TulipComponent;
import com.umber.tracking.TrackingComponent;
import com.video.view.VideoViewComponent;
import com.violet.VioletComponent;
import com.vireo.VireoComponent;
import com.walnut.pike.PikeComponent;
import com.webbrowser.WebBrowserComponent;
import com.willow.wren.WrenComponent;
import com.xenon.XenonComponent;
import com.yarrow.YarrowComponent;
import com.yew.headline.HeadlineComponent;
import com.yew.pine.PineComponent;
import com.zephyr.ZephyrComponent;
import com.zinc.garnet.GarnetComponent;

/**
 * With no constructor of its own, the default constructor only runs the field initializer below,
 * so each new instance builds its own separate array.
 */
public class AdClassRegistry {
    /**
     * Public, non-final and mutable: any holder of an instance can replace the array or overwrite
     * its slots, and such changes affect only that instance. Entries keep the order of the
     * initializer, and the trailing comma after the last entry adds no element. If a listed class
     * cannot be loaded when its literal is evaluated, the resulting error is thrown from the
     * constructor, so one broken entry stops the whole registry from being built.
     */
    public Class[] clzz = new Class[]{
        PineComponent.class,
        HeadlineComponent.class,
        GdtAdapter.class,
        QuartzComponent.class,
        GullComponent.class,
        GoComponent.class,
        TrackingComponent.class,
        GarnetComponent.class,
        PluginComponent.class,
        ReportComponent.class,
        AnalyticsAgent.class,
        NetComponent.class,
        SocialManager.class,
        PayComponent.class,
        WrenComponent.class,
        BaseComponent.class,
        PikeComponent.class,
        JadeComponent.class,
        GifViewComponent.class,
        AmberComponent.class,
        AspectViewComponent.class,
        VioletComponent.class,
        MapleComponent.class,
        OpalComponent.class,
        XenonComponent.class,
        GraniteComponent.class,
        YarrowComponent.class,
        VideoViewComponent.class,
        NickelComponent.class,
        LaunchComponent.class,
        OnyxComponent.class,
        WebBrowserComponent.class,
        FernComponent.class,
        LarkComponent.class,
        DaisyComponent.class,
        TopazComponent.class,
        QuailComponent.class,
        AsterComponent.class,
        HeronComponent.class,
        ElmComponent.class,
        EmberComponent.class,
        BerylComponent.class,
        KioskComponent.class,
        KestrelComponent.class,
        TulipComponent.class,
        RavenComponent.class,
        ZephyrComponent.class,
        GannetComponent.class,
        VireoComponent.class,
        RegistryComponent.class,
        KelpComponent.class,
        CypressComponent.class,
        MarbleComponent.class,
        AlderComponent.class,
        MetricsComponent.class,
        PloverComponent.class,
        ServiceRegistry.class,
        IvyComponent.class,
        RegistryHolder.class,
        HazelComponent.class,
        CopperComponent.class,
        JasperComponent.class,
        ServiceFacade.class,
        AcaciaComponent.class,
        AgateComponent.class,
        BrambleComponent.class,
        EgretComponent.class,
        FinchComponent.class,
        CobaltComponent.class,
        ThistleComponent.class,
        JuniperComponent.class,
        MicaComponent.class,
        IndigoComponent.class,
        NativeBridgeComponent.class,
        OspreyComponent.class,
        CedarComponent.class,
        FalconComponent.class,
        EventReporter.class,
    };
}
