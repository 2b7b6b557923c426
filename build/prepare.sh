#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs, links the resources with aapt2
# (R classes, resource APK for Robolectric) and stages the sources that compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. Classes of every AAR (all scopes) into target/classes, which the compilers and surefire read.
#    target/classes starts from them alone each time, so no class of a file now left out stays.
mkdir -p $T/aar-classes $T/aar-res $T/flat
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  [ -e "$T/aar-res/$n.unzipped" ] && continue
  mkdir -p "$T/aar-res/$n"
  unzip -qo "$aar" -d "$T/aar-res/$n" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$T/aar-res/$n"/classes.jar "$T/aar-res/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes >/dev/null 2>&1 || true
  done
  if [ -d "$T/aar-res/$n/res" ]; then
    # Debian's framework is API 29: drop what only newer platforms define.
    find "$T/aar-res/$n/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$T/aar-res/$n/res" || true; } | xargs -r sed -i '/android:lStar/d'
    aapt2 compile --dir "$T/aar-res/$n/res" -o "$T/flat/$n.zip"
  fi
  touch "$T/aar-res/$n.unzipped"
done

rm -rf $T/classes $T/test-classes && cp -r $T/aar-classes $T/classes

# 2. The app's resources, linked over the libraries' (material last, then the app).
rm -rf $T/flat/app.zip $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 compile --dir ${RES:-src/main/res} -o $T/flat/app.zip
libs=$(ls $T/flat/*.zip | grep -v -e '/app.zip' -e '/material-' ; ls $T/flat/material-*.zip)
pkgs=$(for n in $(ls $T/aar-res); do m=$T/aar-res/$n/AndroidManifest.xml; r=$T/aar-res/$n/R.txt
  [ -s "$r" ] && [ -f "$m" ] && grep -o 'package="[^"]*"' "$m" | cut -d'"' -f2 || true; done | sort -u | tr '\n' ':')
app=com.ixnotor.core:com.ixnotor.data:com.ixnotor.profile:com.ixnotor.home:com.ixnotor.settings:com.ixnotor.affiliates:com.ixnotor.chat:com.ixnotor.search:com.ixnotor.solos:com.ixnotor.payment:com.ixnotor.auth:com.ixnotor.prime:com.ixnotor.help:com.ixnotor.wts:com.ixnotor.promoted:com.ixnotor.attentions
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  $(for l in $libs; do echo -R $l; done) -R $T/flat/app.zip --auto-add-overlay $([ -d src/main/assets ] && echo -A src/main/assets) \
  --java $T/generated-sources/r --extra-packages "$pkgs$app" --output-text-symbols $T/R.txt

# Library code reads the dropped android:lStar as an index of ColorStateListItem: point it at the
# library's own lStar attribute, which nothing sets either.
grep -rl 'int ColorStateListItem_lStar=' $T/generated-sources/r | xargs -r sed -i -E \
  's/^( *public static final int ColorStateListItem_lStar=)([0-9]+);/&\n  public static final int ColorStateListItem_android_lStar=\2;/'

# 3. Robolectric reads the linked APK and the manifest.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixnotor.udimiapp
P

# 4. Sources: src/main/java and stubs/libs, less the files listed in build/staging/*.txt.
rm -rf $T/staged && mkdir -p $T/staged
cp -r src/main/java/. $T/staged/
[ -d stubs/libs ] && cp -r stubs/libs/. $T/staged/
cd $T/staged
cat ../../build/staging/*.txt | sed 's/#.*//' | while read -r p; do [ -n "$p" ] && rm -rf $p; done
