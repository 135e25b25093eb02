#!/usr/bin/env bash
# Build step run by Maven before compile: puts each unpacked AAR's classes on the class path
# (test AARs on the test class path) and makes R and the resource apk with Debian's aapt.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/no-sources
res=() pkgs=()
for a in $(find $t/aars -name '*.aar'); do
    d=$t/aar/${a#$t/aars/}
    [ -d ${d%.aar} ] || { mkdir -p ${d%.aar}; unzip -qo $a -d ${d%.aar}; }
done
for m in $(find $t/aar -name AndroidManifest.xml | sort); do
    d=$(dirname $m)
    out=$t/classes
    case $d in $t/aar/androidx/test/*) out=$t/test-classes ;; esac
    for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out; fi; done
    [ $out = $t/classes ] && [ -d $d/res ] || continue
    # aapt rejects <id name="x"/> in library values.
    grep -rlZ '<id name=' $d/res | xargs -0r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.cyrolio
PROPS
