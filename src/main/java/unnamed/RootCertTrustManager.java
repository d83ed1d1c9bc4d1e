/*
 * Implements an X509TrustManager that accepts a server chain only if it links to one of a fixed
 * list of PEM root certificates, or to a single certificate read from a file path taken from
 * DeviceInfo, and then checks the leaf's CN against hosts registered through addTrustedHost.
 * Static initializers fill pemCertificates and parse the entry at certIndex into rootCertificate.
 * getTrustManagers hands out one shared instance through TrustManagerHolder. On each handshake
 * checkServerTrusted picks the root source, checks its arguments and calls verifyChain.
 * verifyChain scans the chain from its end for a certificate tied to the root, then uses
 * findIssuerIndex to follow issuer links down to the end-entity certificate. trustedHosts is
 * static and shared by every instance, so hosts must be added before the handshakes that depend on
 * them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 证书管理类
 * <p>
 * 使用内置根证书（或指定的证书文件）校验服务器证书链
 */
public class RootCertTrustManager implements X509TrustManager {
    //内置的根证书列表（PEM格式）
    public static List pemCertificates;

    static {
        // The list's order fixes each entry's index: certIndex selects the default root from it,
        // and verifyChain tries entries from index 0 upward. Entries are never compared with each
        // other, so text that appears more than once is parsed and tried again at its own index.
        pemCertificates = new ArrayList();
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\nA1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\nZ24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\nMTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\nA1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\nhvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\nRgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\ngHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\nKPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\nQQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\nXriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\nDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\nLkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\nRUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\njjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\nmcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\nMx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\nWD9f\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkG\nA1UEBhMCQkUxGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jv\nb3QgQ0ExGzAZBgNVBAMTEkdsb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAw\nMDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNVBAYTAkJFMRkwFwYDVQQKExBHbG9i\nYWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYDVQQDExJHbG9iYWxT\naWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDaDuaZ\njc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavp\nxy0Sy6scTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp\n1Wrjsok6Vjk4bwY8iGlbKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdG\nsnUOhugZitVtbNV4FpWi6cgKOOvyJBNPc1STE4U6G7weNLWLBYy5d4ux2x8gkasJ\nU26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrXgzT/LCrBbBlDSgeF59N8\n9iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNVHRMBAf8E\nBTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0B\nAQUFAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOz\nyj1hTdNGCbM+w6DjY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE\n38NflNUVyRRBnMRddWQVDf9VMOyGj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymP\nAbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhHhm4qxFYxldBniYUr+WymXUad\nDKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveCX4XSQRjbgbME\nHMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDxTCCAq2gAwIBAgIBADANBgkqhkiG9w0BAQsFADCBgzELMAkGA1UEBhMCVVMx\nEDAOBgNVBAgTB0FyaXpvbmExEzARBgNVBAcTClNjb3R0c2RhbGUxGjAYBgNVBAoT\nEUdvRGFkZHkuY29tLCBJbmMuMTEwLwYDVQQDEyhHbyBEYWRkeSBSb290IENlcnRp\nZmljYXRlIEF1dGhvcml0eSAtIEcyMB4XDTA5MDkwMTAwMDAwMFoXDTM3MTIzMTIz\nNTk1OVowgYMxCzAJBgNVBAYTAlVTMRAwDgYDVQQIEwdBcml6b25hMRMwEQYDVQQH\nEwpTY290dHNkYWxlMRowGAYDVQQKExFHb0RhZGR5LmNvbSwgSW5jLjExMC8GA1UE\nAxMoR28gRGFkZHkgUm9vdCBDZXJ0aWZpY2F0ZSBBdXRob3JpdHkgLSBHMjCCASIw\nDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAL9xYgjx+lk09xvJGKP3gElY6SKD\nE6bFIEMBO4Tx5oVJnyfq9oQbTqC023CYxzIBsQU+B07u9PpPL1kwIuerGVZr4oAH\n/PMWdYA5UXvl+TW2dE6pjYIT5LY/qQOD+qK+ihVqf94Lw7YZFAXK6sOoBJQ7Rnwy\nDfMAZiLIjWltNowRGLfTshxgtDj6AozO091GB94KPutdfMh8+7ArU6SSYmlRJQVh\nGkSBjCypQ5Yj36w6gZoOKcUcqeldHraenjAKOc7xiID7S13MMuyFYkMlNAJWJwGR\ntDtwKj9useiciAF9n9T521NtYJ2/LOdYq7hfRvzOxBsDPAnrSTFcaUaz4EcCAwEA\nAaNCMEAwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAQYwHQYDVR0OBBYE\nFDqahQcQZyi27/a9BUFuIMGU2g/eMA0GCSqGSIb3DQEBCwUAA4IBAQCZ21151fmX\nWWcDYfF+OwYxdS2hII5PZYe096acvNjpL9DbWu7PdIxztDhC2gV7+AJ1uP2lsdeu\n9tfeE8tTEH6KRtGX+rcuKxGrkLAngPnon1rpN5+r5N9ss4UXnT3ZJE95kTXWXwTr\ngIOrmgIttRD02JDHBHNA7XIloKmf7J6raBKZV8aPEjoJpL1E/QYVN8Gb5DKj7Tjo\n2GTzLH4U/ALqn83/B2gX2yKQOC16jdFU8WnjXzPKej17CuPKf1855eJ1usV2GDPO\nLPAvTK33sefOT6jEm0pUBsV/fdUID+Ic/n4XuKxe9tQWskMJDE32p2u0mYRlynqI\n4uJEvlz36hz1\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBh\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\nQTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVT\nMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\nb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG\n9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsB\nCSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97\nnh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt\n43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7P\nT19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4\ngdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAO\nBgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbR\nTLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUw\nDQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/Esr\nhMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg\n06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJF\nPnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0ls\nYSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQk\nCAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4=\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\nA1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\nZ24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\nMTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\nA1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\nhvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\nRgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\ngHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\nKPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\nQQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\nXriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\nDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\nLkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\nRUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\njjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\nmcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\nMx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\nWD9f\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDGzCCAgOgAwIBAgIIYgCOzMMGkvwwDQYJKoZIhvcNAQELBQAwGjEYMBYGA1UE\nAwwPR2VuZXJhbCBSb290IENBMCAXDTE5MDUyMzAyNTMyN1oYDzIwNTkwNTIzMDI1\nMzI3WjAaMRgwFgYDVQQDDA9HZW5lcmFsIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEB\nAQUAA4IBDwAwggEKAoIBAQDBQrjr3qTAMkN2GigSj/Lv4bUuwgScDbOeiaAO4OyO\nn+jijvJjnEQSuitYmZDmxE5G6CSPDnNjRxWPB1FyPtm4yvgUjobk9c/n4Rbbrj59\nqbSIttcWm4HrWw7TRCubV4lRF0PukfsoVqdqpttk/duGtCp2vHW9xI5e8+af759N\nDscm2QsQzi/RrH2esUiRHoQ8aY8/ymsraJDoCmJoeiqCKQxhxXQ7ZO/4BAueW+ll\n77Hrm+MJg8ltn6llCehYsle66mA5T4Y9rHbPPWQIigZAlED2T+2DzmJfN1+dsr+0\nTCrByDD7sTmcD23zR3OJS6QEcOL1+XFttSaaLdblUycFAgMBAAGjYzBhMA8GA1Ud\nEwEB/wQFMAMBAf8wHwYDVR0jBBgwFoAUBz58lOf6DFyVkWXuYQOwaw85aIMwHQYD\nVR0OBBYEFAc+fJTn+gxclZFl7mEDsGsPOWiDMA4GA1UdDwEB/wQEAwIBhjANBgkq\nhkiG9w0BAQsFAAOCAQEAhciGsxytLIaZm9KSixl1LlnkFFgJTA15cpSPEejbrUaZ\nYFNNDccquF5XGOEXo9HZfRiA6LFrmMUfllerC2OUKwk5GcHiK1G5QWX0JD1ze+q2\nfc1bwVHIifqYP/YW6RWwHivGiVKCItsY0ex20tICTbZrOcWcMpaHLVcrs7NyjbTx\niacV1LhgdLKQkEhfoODghUGuwjeo5vXvoJaCVQU4DORrF3knflozd8Kq1HeottTt\nwYgBEfwsDoYyqfPjHIdRuvDA/DbuKlnQixFS0nIsc9xPQnMXa5qmGISN/MFmC3JC\nEdAXkEVNJOiCm1dulpWb3CfMCT4tC6Abn0P6omCAPQ==\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIID1zCCAr+gAwIBAgIILE1jlZsL2pAwDQYJKoZIhvcNAQELBQAweDELMAkGA1UE\nBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhIYW5nemhvdTErMCkG\nA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4sTHRkLjEWMBQGA1UE\nAwwNRGFodWEgUm9vdCBDQTAgFw0xOTA1MjMwMzMwNTRaGA8yMDU5MDUyMzAzMzA1\nNFoweDELMAkGA1UEBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhI\nYW5nemhvdTErMCkGA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4s\nTHRkLjEWMBQGA1UEAwwNRGFodWEgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQAD\nggEPADCCAQoCggEBAL3FLbwRFS81SSwbUJXp5umccWGtvtbGHbrQj7EL9spJyCvz\nIvqmifAx5SaNxp7DebJyHjv+venEGYHeTn0mrRGMAmCPVJrRz15X7lllVk2Uro+k\ntKspckqtYOcqG3TXqEvhkjF+da1DX9S5AP8quhP30kdBIR0b4cmoWdWwBVm8U4cL\nafSxRK6mZFSrV40iCH+R9bL0rVQRZz5uCR+1P8psT1kpEKw4Phs6UILLyn1rsJa/\n4EwmRlH1K7VtRuTX+rAVqexpZ8Grdb2WTsFiBh8+NFcHN9UdWPzT57TDFiwUGp3Z\nGGi2hUacXnEvEJ8W8ctdoPfEZ6ByrxE0zmE/ftcCAwEAAaNjMGEwDwYDVR0TAQH/\nBAUwAwEB/zAfBgNVHSMEGDAWgBSXVkDj/1IuFIV3HhSV5OwE3aHW4zAdBgNVHQ4E\nFgQUl1ZA4/9SLhSFdx4UleTsBN2h1uMwDgYDVR0PAQH/BAQDAgGGMA0GCSqGSIb3\nDQEBCwUAA4IBAQBqaPH+O+RdXJqyiyEKiQ8OI/B59ydchCfynwBH+bArgzfLTQDF\nvnlLVCsr1tDOu8t76eYPJ31l11Xr0lsf+44AwnMlbF9CSON1HMXrI+K9oT0uZdZE\n6vxq4qTA1cPcsEmiuaVcksqdS/h9BOjB+/AoEDDZgNbL372naGIIOjL2a5EjNTo6\nBsenilYwSLBYTs1p1hdcr4Hn92Fo0xfwHfCVWfVZdbN5AdZxjU+WIRMSVx9xVdd4\nrVZi58bi4vOijLhd2dV232VujNCV8tbZYV89BiVJfQFj9twwZMn9BXFu4dK/EfnL\nDZyTWhUggrdU0X2boh1qy5tLVLkwrfEc1vZ3\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIID1zCCAr+gAwIBAgIILE1jlZsL2pAwDQYJKoZIhvcNAQELBQAweDELMAkGA1UE\nBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhIYW5nemhvdTErMCkG\nA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4sTHRkLjEWMBQGA1UE\nAwwNRGFodWEgUm9vdCBDQTAgFw0xOTA1MjMwMzMwNTRaGA8yMDU5MDUyMzAzMzA1\nNFoweDELMAkGA1UEBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhI\nYW5nemhvdTErMCkGA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4s\nTHRkLjEWMBQGA1UEAwwNRGFodWEgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQAD\nggEPADCCAQoCggEBAL3FLbwRFS81SSwbUJXp5umccWGtvtbGHbrQj7EL9spJyCvz\nIvqmifAx5SaNxp7DebJyHjv+venEGYHeTn0mrRGMAmCPVJrRz15X7lllVk2Uro+k\ntKspckqtYOcqG3TXqEvhkjF+da1DX9S5AP8quhP30kdBIR0b4cmoWdWwBVm8U4cL\nafSxRK6mZFSrV40iCH+R9bL0rVQRZz5uCR+1P8psT1kpEKw4Phs6UILLyn1rsJa/\n4EwmRlH1K7VtRuTX+rAVqexpZ8Grdb2WTsFiBh8+NFcHN9UdWPzT57TDFiwUGp3Z\nGGi2hUacXnEvEJ8W8ctdoPfEZ6ByrxE0zmE/ftcCAwEAAaNjMGEwDwYDVR0TAQH/\nBAUwAwEB/zAfBgNVHSMEGDAWgBSXVkDj/1IuFIV3HhSV5OwE3aHW4zAdBgNVHQ4E\nFgQUl1ZA4/9SLhSFdx4UleTsBN2h1uMwDgYDVR0PAQH/BAQDAgGGMA0GCSqGSIb3\nDQEBCwUAA4IBAQBqaPH+O+RdXJqyiyEKiQ8OI/B59ydchCfynwBH+bArgzfLTQDF\nvnlLVCsr1tDOu8t76eYPJ31l11Xr0lsf+44AwnMlbF9CSON1HMXrI+K9oT0uZdZE\n6vxq4qTA1cPcsEmiuaVcksqdS/h9BOjB+/AoEDDZgNbL372naGIIOjL2a5EjNTo6\nBsenilYwSLBYTs1p1hdcr4Hn92Fo0xfwHfCVWfVZdbN5AdZxjU+WIRMSVx9xVdd4\nrVZi58bi4vOijLhd2dV232VujNCV8tbZYV89BiVJfQFj9twwZMn9BXFu4dK/EfnL\nDZyTWhUggrdU0X2boh1qy5tLVLkwrfEc1vZ3\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkGA1UEBhMCQkUx\nGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jvb3QgQ0ExGzAZBgNVBAMTEkds\nb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAwMDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNV\nBAYTAkJFMRkwFwYDVQQKExBHbG9iYWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYD\nVQQDExJHbG9iYWxTaWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDa\nDuaZjc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavpxy0Sy6sc\nTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp1Wrjsok6Vjk4bwY8iGlb\nKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdGsnUOhugZitVtbNV4FpWi6cgKOOvyJBNP\nc1STE4U6G7weNLWLBYy5d4ux2x8gkasJU26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrX\ngzT/LCrBbBlDSgeF59N89iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV\nHRMBAf8EBTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0BAQUF\nAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOzyj1hTdNGCbM+w6Dj\nY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE38NflNUVyRRBnMRddWQVDf9VMOyG\nj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymPAbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhH\nhm4qxFYxldBniYUr+WymXUadDKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveC\nX4XSQRjbgbMEHMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n-----END CERTIFICATE-----\n\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIEADCCAuigAwIBAgIBADANBgkqhkiG9w0BAQUFADBjMQswCQYDVQQGEwJVUzEh\nMB8GA1UEChMYVGhlIEdvIERhZGR5IEdyb3VwLCBJbmMuMTEwLwYDVQQLEyhHbyBE\nYWRkeSBDbGFzcyAyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTA0MDYyOTE3\nMDYyMFoXDTM0MDYyOTE3MDYyMFowYzELMAkGA1UEBhMCVVMxITAfBgNVBAoTGFRo\nZSBHbyBEYWRkeSBHcm91cCwgSW5jLjExMC8GA1UECxMoR28gRGFkZHkgQ2xhc3Mg\nMiBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTCCASAwDQYJKoZIhvcNAQEBBQADggEN\nADCCAQgCggEBAN6d1+pXGEmhW+vXX0iG6r7d/+TvZxz0ZWizV3GgXne77ZtJ6XCA\nPVYYYwhv2vLM0D9/AlQiVBDYsoHUwHU9S3/Hd8M+eKsaA7Ugay9qK7HFiH7Eux6w\nwdhFJ2+qN1j3hybX2C32qRe3H3I2TqYXP2WYktsqbl2i/ojgC95/5Y0V4evLOtXi\nEqITLdiOr18SPaAIBQi2XKVlOARFmR6jYGB0xUGlcmIbYsUfb18aQr4CUWWoriMY\navx4A6lNf4DD+qta/KFApMoZFv6yyO9ecw3ud72a9nmYvLEHZ6IVDd2gWMZEewo+\nYihfukEHU1jPEX44dMX4/7VpkI+EdOqXG68CAQOjgcAwgb0wHQYDVR0OBBYEFNLE\nsNKR1EwRcbNhyz2h/t2oatTjMIGNBgNVHSMEgYUwgYKAFNLEsNKR1EwRcbNhyz2h\n/t2oatTjoWekZTBjMQswCQYDVQQGEwJVUzEhMB8GA1UEChMYVGhlIEdvIERhZGR5\nIEdyb3VwLCBJbmMuMTEwLwYDVQQLEyhHbyBEYWRkeSBDbGFzcyAyIENlcnRpZmlj\nYXRpb24gQXV0aG9yaXR5ggEAMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQAD\nggEBADJL87LKPpH8EsahB4yOd6AzBhRckB4Y9wimPQoZ+YeAEW5p5JYXMP80kWNy\nOO7MHAGjHZQopDH2esRU1/blMVgDoszOYtuURXO1v0XJJLXVggKtI3lpjbi2Tc7P\nTMozI+gciKqdi0FuFskg5YmezTvacPd+mSYgFFQlq25zheabIZ0KbIIOqPjCDPoQ\nHmyW74cNxA9hi63ugyuV+I6ShHI56yDqg+2DzZduCLzrTia2cyvk0/ZM/iZx4mER\ndEr/VxqHD3VILs9RaRegAhJhldXRQLIQTO7ErBBDpqWeCtWVYpoNz4iCxTIM5Cuf\nReYNnyicsbkqWletNw+vHX/bvZ8=\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\nA1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\nZ24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\nMTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\nA1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\nhvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\nRgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\ngHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\nKPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\nQQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\nXriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\nDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\nLkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\nRUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\njjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\nmcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\nMx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\nWD9f\n-----END CERTIFICATE-----\n");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIID1zCCAr+gAwIBAgIILE1jlZsL2pAwDQYJKoZIhvcNAQELBQAweDELMAkGA1UE\nBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhIYW5nemhvdTErMCkG\nA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4sTHRkLjEWMBQGA1UE\nAwwNRGFodWEgUm9vdCBDQTAgFw0xOTA1MjMwMzMwNTRaGA8yMDU5MDUyMzAzMzA1\nNFoweDELMAkGA1UEBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhI\nYW5nemhvdTErMCkGA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4s\nTHRkLjEWMBQGA1UEAwwNRGFodWEgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQAD\nggEPADCCAQoCggEBAL3FLbwRFS81SSwbUJXp5umccWGtvtbGHbrQj7EL9spJyCvz\nIvqmifAx5SaNxp7DebJyHjv+venEGYHeTn0mrRGMAmCPVJrRz15X7lllVk2Uro+k\ntKspckqtYOcqG3TXqEvhkjF+da1DX9S5AP8quhP30kdBIR0b4cmoWdWwBVm8U4cL\nafSxRK6mZFSrV40iCH+R9bL0rVQRZz5uCR+1P8psT1kpEKw4Phs6UILLyn1rsJa/\n4EwmRlH1K7VtRuTX+rAVqexpZ8Grdb2WTsFiBh8+NFcHN9UdWPzT57TDFiwUGp3Z\nGGi2hUacXnEvEJ8W8ctdoPfEZ6ByrxE0zmE/ftcCAwEAAaNjMGEwDwYDVR0TAQH/\nBAUwAwEB/zAfBgNVHSMEGDAWgBSXVkDj/1IuFIV3HhSV5OwE3aHW4zAdBgNVHQ4E\nFgQUl1ZA4/9SLhSFdx4UleTsBN2h1uMwDgYDVR0PAQH/BAQDAgGGMA0GCSqGSIb3\nDQEBCwUAA4IBAQBqaPH+O+RdXJqyiyEKiQ8OI/B59ydchCfynwBH+bArgzfLTQDF\nvnlLVCsr1tDOu8t76eYPJ31l11Xr0lsf+44AwnMlbF9CSON1HMXrI+K9oT0uZdZE\n6vxq4qTA1cPcsEmiuaVcksqdS/h9BOjB+/AoEDDZgNbL372naGIIOjL2a5EjNTo6\nBsenilYwSLBYTs1p1hdcr4Hn92Fo0xfwHfCVWfVZdbN5AdZxjU+WIRMSVx9xVdd4\nrVZi58bi4vOijLhd2dV232VujNCV8tbZYV89BiVJfQFj9twwZMn9BXFu4dK/EfnL\nDZyTWhUggrdU0X2boh1qy5tLVLkwrfEc1vZ3\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIDQTCCAimgAwIBAgITBmyfz5m/jAo54vB4ikPmljZbyjANBgkqhkiG9w0BAQsF\nADA5MQswCQYDVQQGEwJVUzEPMA0GA1UEChMGQW1hem9uMRkwFwYDVQQDExBBbWF6\nb24gUm9vdCBDQSAxMB4XDTE1MDUyNjAwMDAwMFoXDTM4MDExNzAwMDAwMFowOTEL\nMAkGA1UEBhMCVVMxDzANBgNVBAoTBkFtYXpvbjEZMBcGA1UEAxMQQW1hem9uIFJv\nb3QgQ0EgMTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALJ4gHHKeNXj\nca9HgFB0fW7Y14h29Jlo91ghYPl0hAEvrAIthtOgQ3pOsqTQNroBvo3bSMgHFzZM\n9O6II8c+6zf1tRn4SWiw3te5djgdYZ6k/oI2peVKVuRF4fn9tBb6dNqcmzU5L/qw\nIFAGbHrQgLKm+a/sRxmPUDgH3KKHOVj4utWp+UhnMJbulHheb4mjUcAwhmahRWa6\nVOujw5H5SNz/0egwLX0tdHA114gk957EWW67c4cX8jJGKLhD+rcdqsq08p8kDi1L\n93FcXmn/6pUCyziKrlA4b9v7LWIbxcceVOF34GfID5yHI9Y/QCB/IIDEgEw+OyQm\njgSubJrIqg0CAwEAAaNCMEAwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMC\nAYYwHQYDVR0OBBYEFIQYzIU07LwMlJQuCFmcx7IQTgoIMA0GCSqGSIb3DQEBCwUA\nA4IBAQCY8jdaQZChGsV2USggNiMOruYou6r4lK5IpDB/G/wkjUu0yKGX9rbxenDI\nU5PMCCjjmCXPI6T53iHTfIUJrU6adTrCC2qJeHZERxhlbI1Bjjt/msv0tadQ1wUs\nN+gDS63pYaACbvXy8MWy7Vu33PqUXHeeE6V/Uq2V8viTO96LXFvKWlJbYK8U90vv\no/ufQJVtMVT8QtPHRh8jrdkPSHCa2XV4cdFyQzR1bldZwgJcJmApzyMZFo6IQ6XU\n5MsI+yMRQ+hDKXJioaldXgjUkK642M4UwtBV8ob2xJNDd2ZhwLnoQdeXeGADbkpy\nrqXRfboQnoZsG4q5WTP468SQvvG5\n-----END CERTIFICATE-----");
        pemCertificates
                .add("-----BEGIN CERTIFICATE-----\nMIIGPDCCBSSgAwIBAgIRAMGV3kiK+tLN31UqxoQZN5wwDQYJKoZIhvcNAQELBQAw\ngY8xCzAJBgNVBAYTAkdCMRswGQYDVQQIExJHcmVhdGVyIE1hbmNoZXN0ZXIxEDAO\nBgNVBAcTB1NhbGZvcmQxGDAWBgNVBAoTD1NlY3RpZ28gTGltaXRlZDE3MDUGA1UE\nAxMuU2VjdGlnbyBSU0EgRG9tYWluIFZhbGlkYXRpb24gU2VjdXJlIFNlcnZlciBD\nQTAeFw0yMzA4MDkwMDAwMDBaFw0yNDA5MDgyMzU5NTlaMBwxGjAYBgNVBAMMESou\nY29zc2VjdXJpdHkuY29tMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA\ntTm+jc1uX+4F4kQVxQACVDpsW4ZsHTdVnVeTaUDzxbtEDDtarTdgqymiLNpP4aJR\neQ0LXaOnWfl2MF0syVhbVdb3PvQa3Np66LTqQ1XXHy8l9zcMPMV+QxM0i7/+YQ/0\ndqGGWreZbt7Wvp62Npuigq+cGALiVa8fBR60GnmwRJidZkjvMNki9cp4hziEr9oK\n5tDW/6tnFd+uYefz1yHCDf3nG3m+KFpE6A8zoSnFIGYePpmIkxyPYmL3qLkAJ8c2\nAWiMzQHophJBnrhL1hOq45MisLpQ1fVOWRpDceLZ7KYVumGmagH7OBkR9Z41Nt9U\nebkTyMHpRXEbFi5lYySn6QIDAQABo4IDAzCCAv8wHwYDVR0jBBgwFoAUjYxexFSt\niuF36Zv5mwXhuAGNYeEwHQYDVR0OBBYEFMfqWu57+ljR64fc91M2MdH1+lkiMA4G\nA1UdDwEB/wQEAwIFoDAMBgNVHRMBAf8EAjAAMB0GA1UdJQQWMBQGCCsGAQUFBwMB\nBggrBgEFBQcDAjBJBgNVHSAEQjBAMDQGCysGAQQBsjEBAgIHMCUwIwYIKwYBBQUH\nAgEWF2h0dHBzOi8vc2VjdGlnby5jb20vQ1BTMAgGBmeBDAECATCBhAYIKwYBBQUH\nAQEEeDB2ME8GCCsGAQUFBzAChkNodHRwOi8vY3J0LnNlY3RpZ28uY29tL1NlY3Rp\nZ29SU0FEb21haW5WYWxpZGF0aW9uU2VjdXJlU2VydmVyQ0EuY3J0MCMGCCsGAQUF\nBzABhhdodHRwOi8vb2NzcC5zZWN0aWdvLmNvbTAtBgNVHREEJjAkghEqLmNvc3Nl\nY3VyaXR5LmNvbYIPY29zc2VjdXJpdHkuY29tMIIBfQYKKwYBBAHWeQIEAgSCAW0E\nggFpAWcAdgB2/4g/Crb7lVHCYcz1h7o0tKTNuyncaEIKn+ZnTFo6dAAAAYnYTU+H\nAAAEAwBHMEUCIDwLzO+ZjXAOzC4PStO2VijJ4lGO0UMhwPw2hC46C5ZXAiEAqQI3\n9iv0Rci5/U69Hk/dKzUDMybuRPDxyY2Jqj/m7EQAdgDatr9rP7W2Ip+bwrtca+hw\nkXFsu1GEhTS9pD0wSNf7qwAAAYnYTU/cAAAEAwBHMEUCICB/Rl5wZkpOWo6q3nfk\nBOmuc52kIYZd4CjiGPC5s+a2AiEA1zGnctaZrq72br4LXwxuCV84hH6cZminRjYu\nOKTVDhsAdQDuzdBk1dsazsVct520zROiModGfLzs3sNRSFlGcR+1mwAAAYnYTU+2\nAAAEAwBGMEQCIEgs+TNmPHTS61+NJdwp8LWxbpsZLWa4DOKsQU4QZhlJAiAQNQvi\nNIOjEPDDd1Wm8VztCMqCWldQD4VVhIAZLzFh3TANBgkqhkiG9w0BAQsFAAOCAQEA\nKrxcPZtGm827Yw/GQt8ftgtWGAG+74RgI4m7V7S+0GLTJapWrgxkcBH/xF4IGj5u\ny0ge32i8Mm8R1vDb2GD9cUkLdC7NWhC0rFbSzyMle+dCXtD6li1b6i74A9IoZS9Q\n4JpwRexzYLm6Dgi1+iKVFgBGoAp60b/KPuHwuH005xbv7n/U0hJaYx/vSzPeCj7I\n/Gfex/QpH+J8UPH6Eu8Hf/DzklecJod2ig948jhU9/7jJBaShFBoQtWG0+YW+RE9\nM3hGqwrDsZnZFJuebNCVU38pG5NVn70Ji8Qp3qSrmter344zikuISsZSR7UZBfVo\nOIiFUug1wC+0Veuq6vK94g==\n-----END CERTIFICATE-----");
    }

    //根证书
    public static X509Certificate rootCertificate;

    //缓冲流
    public static InputStream certStream;

    //默认根证书在列表中的下标
    public static int certIndex = 0;

    /**
     * Host strings collected by addTrustedHost. verifyChain accepts a leaf whose trimmed CN is a
     * suffix of any entry. The list starts empty, so until a host is added, every chain that does
     * not contain the root itself is rejected.
     */
    public static ArrayList trustedHosts = new ArrayList();

    static {
        // Java runs static initializers in textual order, so this runs after the list above is
        // filled and after certIndex and trustedHosts are set. Placed above the list, it would see
        // pemCertificates as null and leave rootCertificate unset. With certIndex 0 and a
        // non-empty list, entry 0 is parsed.
        if (pemCertificates != null && pemCertificates.size() > 0
                && certIndex < pemCertificates.size()) {
            try {
                // The stream stays referenced by the static certStream field after parsing.
                certStream = new ByteArrayInputStream(
                        ((String) pemCertificates.get(certIndex)).getBytes());
                // The X.509 CertificateFactory accepts the PEM header and footer lines, so the
                // text needs no stripping before parsing.
                rootCertificate = (X509Certificate) CertificateFactory
                        .getInstance("X.509").generateCertificate(certStream);
            } catch (CertificateException e) {
                // A parse failure is only printed. rootCertificate then stays null, and class
                // loading continues.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the shared array of trust managers.
     */
    public static TrustManager[] getTrustManagers() {
        // Delegates to the holder, whose class is initialised on first use. The single
        // RootCertTrustManager is created at that point and reused by every caller.
        return TrustManagerHolder.getTrustManagers();
    }

    public abstract static class TrustManagerHolder {
        /**
         * One instance serves all callers. All trust state lives in static fields, so sharing the
         * instance does not change which chains pass.
         */
        public static TrustManager[] trustManagers = new TrustManager[]{new RootCertTrustManager()};

        public static TrustManager[] getTrustManagers() {
            return trustManagers;
        }
    }

    /**
     * Adds the host part of the given URL to the trusted hosts.
     */
    public static void addTrustedHost(String url) {
        String host;
        // The https prefix is searched for anywhere in the string, not only at its start.
        int httpsIndex = url.indexOf("https://");
        if (httpsIndex >= 0) {
            // hostStart points just past the prefix, that is httpsIndex plus 8.
            int hostStart = httpsIndex + "https://".length();
            // The ':' search starts at hostStart, so the scheme's own colon is skipped.
            int portIndex = url.indexOf(":", hostStart);
            //未指定端口时取到末尾
            if (portIndex < 0) {
                portIndex = url.length();
            }
            host = url.substring(hostStart, hostEnd(url, hostStart, portIndex));
        } else {
            // Covers any other scheme, such as http, or none at all. "host.example.com:80" has no
            // "://", so hostStart is 0 and the host ends at the ':'.
            int schemeIndex = url.indexOf("://");
            int hostStart = (schemeIndex >= 0) ? schemeIndex + "://".length() : 0;
            // As in the https branch, the search starts after the separator so the scheme colon is
            // not taken for a port.
            int portIndex = url.indexOf(":", hostStart);
            host = url.substring(hostStart, hostEnd(url, hostStart, (portIndex >= 0) ? portIndex : url.length()));
        }

        // contains uses String.equals, so adding the same host twice keeps one entry. Hosts that
        // differ only in letter case are kept as separate entries.
        if (!trustedHosts.contains(host)) {
            trustedHosts.add(host);
        }
    }

    //主机名在端口或路径处结束
    private static int hostEnd(String url, int hostStart, int portIndex) {
        int pathIndex = url.indexOf("/", hostStart);
        return (pathIndex >= 0 && pathIndex < portIndex) ? pathIndex : portIndex;
    }

    /**
     * Performs no check and never throws, so every client chain is accepted.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    /**
     * Chooses the root source, checks the arguments, then leaves the chain work to verifyChain.
     * Any CertificateException from file parsing or verification reaches the TLS caller and fails
     * the handshake.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        //平台类型不大于0时不做校验
        if (DeviceInfo.getPlatformType() <= 0)
            return;
        // Set to true when a certificate file is configured. verifyChain then uses only rootNow
        // and fails on its first error instead of trying other list entries.
        boolean justOneCer = false;
        // Starts as the statically parsed default root. When justOneCer stays false, verifyChain
        // loads each list entry itself and does not use this value.
        X509Certificate rootNow = rootCertificate;

        //配置了证书文件时，只使用该文件中的根证书
        if ((DeviceInfo.getPlatformType() > 0) && (DeviceInfo.getNetworkType() != null) && (DeviceInfo.getNetworkType().length() > 0)) {
            // The string from DeviceInfo.getNetworkType() serves directly as the file path below.
            justOneCer = true;

            // Declared outside the try so that the parse below can read it after the open attempt.
            FileInputStream fileStream = null;
            try {
                fileStream = new FileInputStream(DeviceInfo.getNetworkType());
            } catch (FileNotFoundException e) {
                // A missing file is only printed and does not stop the method at this point.
                e.printStackTrace();
            }

            // generateCertificate reads one certificate from the stream, and it replaces the
            // default root for this call only. A CertificateException here leaves the method
            // directly.
            X509Certificate tpsAdminCptCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(fileStream);
            rootNow = tpsAdminCptCert;
        }

        // These checks run after the root is chosen, so a bad certificate file fails before them.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Certificate chain is invalid");
        }

        // Rejects a null or empty authType before any chain work is done.
        if (authType == null || authType.length() == 0) {
            throw new CertificateException("Authentication type is invalid");
        }

        verifyChain(chain, rootNow, authType, justOneCer);
    }


    /*
     * 依次用内置根证书（或指定的单个根证书）校验服务器证书链
     */
    public final void verifyChain(X509Certificate[] chain, X509Certificate root, String authType, boolean justOneCer) throws CertificateException {
        // Tries list entries in order. Each iteration either returns on success, throws, or falls
        // through the catch to the next index. With justOneCer, every failure throws at once, so
        // the body runs at most once and root is used as given.
        for (int rootIndex = 0; rootIndex < pemCertificates.size(); rootIndex++) {
            try {
                X509Certificate rootUsing = root;
                if (!justOneCer) {
                    // Loaded fresh on each attempt, so entry k is tried at iteration k. A parse
                    // failure yields null, which triggers the throw just below.
                    rootUsing = loadRootCertificate(rootIndex);
                }
                if (rootUsing == null) {
                    throw new CertificateException("X509Certificate object rootNow is null!");
                }

                // i must outlive the loop. Afterwards it holds the index of the certificate tied
                // to the root, or -1 if none matched. rootInChain is set only when a certificate
                // matches the root on both issuer and subject DN hash codes.
                int i = 0;
                boolean rootInChain = false;
                //从证书链尾端回溯，查找由根证书签发的证书或根证书本身
                for (i = chain.length - 1; i >= 0; i--) {
                    //检查证书有效期
                    chain[i].checkValidity();

                    //如果证书i由根证书签发
                    if (chain[i].getIssuerDN().hashCode() == rootUsing.getSubjectDN()
                            .hashCode()) {
                        //用根证书公钥校验签名
                        chain[i].verify(rootUsing.getPublicKey());
                        // Stops at the first certificate, scanning from the end, whose issuer DN
                        // hash code equals the root's subject DN hash code and whose signature
                        // verifies with the root's key. A failing verify throws into the catch
                        // below. Every certificate visited before the match has already passed
                        // checkValidity, so an out-of-date certificate at the chain's end fails
                        // this root.
                        break;
                    } else {
                        //如果证书i与根证书的签发者和持有者都相同，即证书i就是根证书
                        if (chain[i].getIssuerDN().hashCode() == rootUsing.getIssuerDN()
                                .hashCode()
                                && chain[i].getSubjectDN().hashCode() == rootUsing.getSubjectDN()
                                .hashCode()) {
                            //用根证书公钥校验签名
                            chain[i].verify(rootUsing.getPublicKey());
                            // The root itself is in the chain, so this path skips the host check
                            // below.
                            rootInChain = true;
                            break;
                        } else if (i > 0) {
                            // With no match, scanning goes on to lower indices. Once index 0 fails
                            // too, i becomes -1.
                            continue;
                        }
                    }
                }

                // No certificate links to this root. The bare exception is caught below, which
                // moves on to the next root or ends the search.
                if (i < 0) {
                    throw new CertificateException();
                }

                //证书链中包含根证书本身时校验完成
                if (rootInChain) {
                    return;
                }

                //沿证书链找到服务器证书，并检查其CN是否属于受信任的主机
                i = findIssuerIndex(chain, i);
                // findIssuerIndex returns -1 only for an out-of-range start. Otherwise it returns
                // an index or throws on a bad signature.
                if (i < 0) {
                    throw new CertificateException();
                }

                // For a chain [leaf, intermediate] whose intermediate was issued by the root, the
                // scan stops at i = 1 and findIssuerIndex moves from 1 to 0. The leaf's validity
                // and name are therefore what get checked here.
                chain[i].checkValidity();
                String commonName = chain[i].getSubjectDN().toString();
                // Drops the first four characters of the DN text, then cuts at the first comma.
                // For "CN=*.example.com, O=X" this gives ".example.com".
                commonName = commonName.substring(4);
                if (commonName.indexOf(",") >= 0) {
                    commonName = commonName.substring(0, commonName.indexOf(","));
                }
                boolean pass = false;

                for (i = 0; i < trustedHosts.size(); i++) {
                    // A trusted host passes when it ends with that text. With the example above,
                    // "api.example.com" matches, while "example.com" does not.
                    if (((String) trustedHosts.get(i)).endsWith(commonName)) {
                        pass = true;
                        break;
                    }
                }
                if (!pass) {
                    // This failure is caught below like any other, so the next list entry is tried
                    // when the list is in use.
                    throw new CertificateException();
                }

                // Success for this root ends verification for the whole chain.
                return;
            } catch (Exception e) {
                //使用指定根证书时直接失败；否则尝试下一个内置根证书，全部失败时抛出异常
                if (justOneCer) {
                    // Wraps the caught exception as the cause, so the handshake error keeps what
                    // failed.
                    throw new CertificateException(e);
                } else if (rootIndex >= pemCertificates.size() - 1) {
                    // Raised only at the last index. Failures at earlier indices are swallowed,
                    // and the loop continues with the next entry.
                    throw new CertificateException(e);
                }
            }
        }
    }

    //从给定证书出发，沿签发关系递归查找由它签发的证书，返回最末端证书的下标
    //签名校验失败时抛出异常，下标越界时返回-1
    public int findIssuerIndex(X509Certificate[] chain, int cIndex)
            throws CertificateException {
        // Guards the index used at each recursion step. An out-of-range start returns -1 without
        // touching the chain.
        if (cIndex < 0 || cIndex >= chain.length) {
            return -1;
        }

        // Scans from the end for a certificate, other than cIndex itself, whose issuer DN hash
        // code matches the subject DN hash code of chain[cIndex]. The first one found decides the
        // next step.
        int i = chain.length - 1;
        for (i = chain.length - 1; i >= 0; i--) {
            //若某个证书的 签发者 与 当前递归选择的 证书的 持有者 相同
            if (i != cIndex
                    && chain[i].getIssuerDN().hashCode() == chain[cIndex]
                    .getSubjectDN().hashCode()) {

                try {
                    // The child's signature must verify with the public key of chain[cIndex]. Any
                    // failure becomes a plain CertificateException without the original cause.
                    chain[i].verify(chain[cIndex].getPublicKey());
                } catch (Exception e) {
                    throw new CertificateException();
                }
                // Recursing from the child moves one step toward the end-entity certificate. The
                // recursion depth equals the number of issuer links followed.
                return findIssuerIndex(chain, i);
            }
        }

        if (i < 0) {
            // When no certificate names chain[cIndex] as its issuer, the loop ends with i at -1,
            // and cIndex is the last certificate on the path.
            return cIndex;
        }
        return -1;
    }

    /**
     * Parses the built-in root certificate at the given index.
     *
     * @return the certificate, or null if the index is out of range or parsing fails
     */
    public final X509Certificate loadRootCertificate(int rootCertIndex) {

        // Parses the entry fresh on every call, with no caching, so verifyChain pays one parse per
        // attempted root.
        X509Certificate rootNow = null;
        // verifyChain passes only indices from 0 to size minus 1, so this check holds for its
        // calls.
        if (pemCertificates != null && pemCertificates.size() > 0
                && rootCertIndex < pemCertificates.size()) {
            try {
                InputStream certStreamNow = new ByteArrayInputStream(
                        ((String) pemCertificates.get(rootCertIndex)).getBytes());
                rootNow = (X509Certificate) CertificateFactory
                        .getInstance("X.509").generateCertificate(certStreamNow);

            } catch (CertificateException e) {
                // A parse failure is printed and null is returned, which verifyChain turns into a
                // CertificateException.
                e.printStackTrace();
            }
        }

        return rootNow;

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no issuers to the SSL layer. Root selection happens inside checkServerTrusted
        // instead.
        return null;
    }
}
