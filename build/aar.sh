#!/bin/sh
# Unpacks the AAR dependencies, which Maven leaves off the class path: their classes go to
# target/classes, the refresh kernel's with its android.support names mapped to AndroidX, and
# aapt makes R and target/res.apk from the app's and their resources. $1: jarjar's class path.
set -e
cd target
mkdir -p aar r
for f in aars/*.aar; do unzip -qo "$f" -d "aar/$(basename "$f" .aar)"; done
for j in aar/*/classes.jar; do unzip -qo "$j" -d classes; done
cat > jarjar.rules <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.Coord* androidx.coordinatorlayout.widget.Coord@1
rule android.support.design.widget.** com.google.android.material.appbar.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.view.ViewPager androidx.viewpager.widget.ViewPager
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v7.widget.** androidx.recyclerview.widget.@1
RULES
java -cp "$1" org.pantsbuild.jarjar.Main process jarjar.rules aar/refresh-layout-kernel-*/classes.jar kernel.jar
unzip -qo kernel.jar -d classes
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  $(printf -- '-S %s ' aar/*/res) -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk \
  --extra-packages org.devio.hi.ui$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' aar/*/AndroidManifest.xml | tr -d '\n')
