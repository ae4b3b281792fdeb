#!/bin/bash
# Builds R.java and target/resources.ap_ with Debian's aapt from src/main/res and every AAR's res/,
# then writes Robolectric's test_config.properties.
set -e
aars=../libs/target/aar
out=target/aar-res
rm -rf $out target/generated-sources/r && mkdir -p $out target/generated-sources/r target/test-classes/com/android/tools
res_args=() packages=()
for d in $aars/*/; do
  name=$(basename $d)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.navigation.common ] && packages+=($pkg)
  [ -d $d/res ] || continue
  cp -r $d/res $out/$name
  find $out/$name -path '*/values*/*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
  res_args+=(-S $out/$name)
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.norvolio.data --extra-packages $extra \
  -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_resource_apk=$(realpath target/resources.ap_)
android_custom_package=com.norvolio.weeks12year
PROPS
