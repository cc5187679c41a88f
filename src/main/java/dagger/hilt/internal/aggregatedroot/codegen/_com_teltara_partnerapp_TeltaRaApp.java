package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.teltara.partnerapp.TeltaRaApp",
    originatingRoot = "com.teltara.partnerapp.TeltaRaApp",
    originatingRootPackage = "com.teltara.partnerapp",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "com.teltara.partnerapp",
    originatingRootSimpleNames = { "TeltaRaApp" },
    rootSimpleNames = { "TeltaRaApp" }
)
public class _com_teltara_partnerapp_TeltaRaApp {
}
